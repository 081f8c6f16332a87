package com.umeng.message.protobuffer;

import com.google.b.gb;

/**
 * What PushMessage and its builder both answer. The read side names some fields otherwise than the
 * setters: subtitle is alias, content is priority, icon is ttl, action is icon, extra is format and
 * target is payload.
 */
public interface PushMessageOrBuilder extends gb {
   boolean hasTitle();
   String getTitle();
   com.google.b.j getTitleBytes();
   boolean hasSubtitle();
   String getSubtitle();
   com.google.b.j getSubtitleBytes();
   boolean hasContent();
   int getContentType();
   boolean hasIcon();
   int getIconType();
   boolean hasUrl();
   String getUrl();
   com.google.b.j getUrlBytes();
   boolean hasAction();
   String getAction();
   com.google.b.j getActionBytes();
   boolean hasExtra();
   PayloadFormat getExtraType();
   boolean hasTarget();
   com.google.b.j getTargetBytes();
}
