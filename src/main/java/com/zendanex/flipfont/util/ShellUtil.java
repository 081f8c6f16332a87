package com.zendanex.flipfont.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class ShellUtil {
	/**
	 * Runs the command and returns its output lines, or null if it could not be started.
	 */
	public static ArrayList<String> runCommand(RootCheckCommand rootCheckCommand) {
		java.lang.Process process;
		try {
			// The argument array is executed directly, not through a shell.
			process = Runtime.getRuntime().exec(rootCheckCommand.command);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// Only standard output is read, and the exit code is not checked.
		BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
		String line;
		ArrayList<String> output = new ArrayList<String>();
		try {
			while ((line = reader.readLine()) != null) {
				output.add(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A read failure returns the lines collected so far.
			return output;
		} finally {
			// Ends the process and closes its pipes.
			process.destroy();
		}
		return output;
	}

}
