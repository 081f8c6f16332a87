package com.umeng.message.protobuffer;

import com.google.b.fn;
import com.google.b.fo;

/**
 * Resolves an int to whatever n.valueOf returns for it; toFormat does the same.
 */
final class o
  implements fo
{
  private static n toFormat(int number)
  {
    return n.valueOf(number);
  }

  @Override
  public final fn a(int number)
  {
    return n.valueOf(number);
  }
}
