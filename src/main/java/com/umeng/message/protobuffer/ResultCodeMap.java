package com.umeng.message.protobuffer;

import com.google.b.fn;
import com.google.b.fo;

@SuppressWarnings("ALL")
final class ResultCodeMap implements fo {

	private static ResultCode toResultCode(int i) {

		return ResultCode.valueOf(i);
	}

	@Override
	public final fn a(int i) {

		return ResultCode.valueOf(i);
	}

}
