package com.umeng.message.protobuffer;

import com.google.b.fn;
import com.google.b.fo;

/**
 * Resolves an int to whatever n.a returns for it; b does the same.
 */
final class o
  implements fo
{
  private static n b(int number)
  {
    return n.a(number);
  }

  @Override
  public final fn a(int number)
  {
    return n.a(number);
  }
}
