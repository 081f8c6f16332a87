/*
 * Implements fo by returning ResultCode.valueOf for the given number; toResultCode does the same
 * lookup.
 */
package com.umeng.message.protobuffer;

import com.google.b.fn;
import com.google.b.fo;

@SuppressWarnings("ALL")
final class ResultCodeMap implements fo {

	private static ResultCode toResultCode(int number) {

		return ResultCode.valueOf(number);
	}

	@Override
	public final fn a(int number) {

		return ResultCode.valueOf(number);
	}

}
