/*
 * The read side shared by a built message and its builder. Each hasX tells whether a field was
 * set, and getX gives its value. The string fields also have a second getter returning
 * com.google.b.j.
 */
package com.umeng.message.protobuffer;

import com.google.b.gb;

/**
 * What PushMessage and its builder both answer: the presence and value of each of the eight fields.
 */
public interface PushMessageOrBuilder extends gb {
   boolean hasTitle();
   String getTitle();
   com.google.b.j getTitleBytes();
   boolean hasAlias();
   String getAlias();
   com.google.b.j getAliasBytes();
   boolean hasPriority();
   int getPriority();
   boolean hasTtl();
   int getTtl();
   boolean hasUrl();
   String getUrl();
   com.google.b.j getUrlBytes();
   boolean hasIcon();
   String getIcon();
   com.google.b.j getIconBytes();
   boolean hasFormat();
   PayloadFormat getFormat();
   boolean hasPayload();
   com.google.b.j getPayload();
}
