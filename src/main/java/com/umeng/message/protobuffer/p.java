package com.umeng.message.protobuffer;

import com.google.b.gb;

/**
 * String values come both as String and as com.google.b.j; each such pair, and each int or n
 * value, follows a boolean method.
 */
public abstract interface p
  extends gb
{
  public abstract boolean e();

  public abstract String f();

  public abstract com.google.b.j g();

  public abstract boolean h();

  public abstract String i();

  public abstract com.google.b.j j();

  public abstract boolean k();

  public abstract int l();

  public abstract boolean m();

  public abstract int n();

  public abstract boolean o();

  public abstract String p();

  public abstract com.google.b.j q();

  public abstract boolean r();

  public abstract String s();

  public abstract com.google.b.j t();

  public abstract boolean u();

  public abstract n v();

  public abstract boolean w();

  public abstract com.google.b.j x();
}
