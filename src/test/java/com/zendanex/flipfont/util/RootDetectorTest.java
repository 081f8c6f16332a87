/*
 * Tests RootDetector.isRooted by replacing the public, mutable command array of
 * RootCheckCommand.check_su_binary. The original array is captured per instance and restored after
 * each test so that a swapped command never leaks into other tests.
 */
package com.zendanex.flipfont.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class RootDetectorTest {

    private final String[] checkSu = RootCheckCommand.check_su_binary.command;

    @After
    public void restore() {
        RootCheckCommand.check_su_binary.command = checkSu;
    }

    @Test
    public void deviceWithoutWhichOrSuIsNotRooted() {
        // this machine has no /system/xbin/which: the command cannot start
        assertFalse(RootDetector.isRooted());
    }

    @Test
    public void suFoundMeansRootedAndNoOutputMeansNot() {
        // echo prints a su path, which counts as rooted. true exits 0 with no output, which does
        // not.
        RootCheckCommand.check_su_binary.command = new String[] { "echo", "/system/xbin/su" };
        assertTrue(RootDetector.isRooted());
        RootCheckCommand.check_su_binary.command = new String[] { "true" };
        assertFalse(RootDetector.isRooted());
    }
}
