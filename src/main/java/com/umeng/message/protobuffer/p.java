package com.umeng.message.protobuffer;

import com.google.b.gb;

/**
 * The same eight fields as PushMessageOrBuilder, with the format as n. String values come both as
 * String and as com.google.b.j; each such pair, and each int or n value, follows a boolean method.
 */
public abstract interface p
  extends gb
{
  public abstract boolean hasTitle();

  public abstract String getTitle();

  public abstract com.google.b.j getTitleBytes();

  public abstract boolean hasAlias();

  public abstract String getAlias();

  public abstract com.google.b.j getAliasBytes();

  public abstract boolean hasPriority();

  public abstract int getPriority();

  public abstract boolean hasTtl();

  public abstract int getTtl();

  public abstract boolean hasUrl();

  public abstract String getUrl();

  public abstract com.google.b.j getUrlBytes();

  public abstract boolean hasIcon();

  public abstract String getIcon();

  public abstract com.google.b.j getIconBytes();

  public abstract boolean hasFormat();

  public abstract n getFormat();

  public abstract boolean hasPayload();

  public abstract com.google.b.j getPayload();
}
