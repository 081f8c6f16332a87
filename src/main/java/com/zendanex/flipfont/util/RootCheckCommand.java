/*
 * Shell commands, each stored as an argument array for exec.
 */
package com.zendanex.flipfont.util;

public enum RootCheckCommand {
	check_su_binary(new String[] { "/system/xbin/which", "su" });
	String[] command;
	private RootCheckCommand(String[] args) {
		command = args;
	}
}
