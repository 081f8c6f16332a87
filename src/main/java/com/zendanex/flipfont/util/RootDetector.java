/*
 * Decides whether the device looks rooted by running a shell check through ShellUtil and testing
 * whether the check printed anything.
 */
package com.zendanex.flipfont.util;

import java.util.ArrayList;

public final class RootDetector {

    /**
     * True when `which su` finds an su binary; no output, or a command that cannot run, means not
     * rooted.
     */
    public static boolean isRooted() {
        ArrayList<String> output = ShellUtil.runCommand(RootCheckCommand.check_su_binary);
        return output != null && !output.isEmpty();
    }
}
