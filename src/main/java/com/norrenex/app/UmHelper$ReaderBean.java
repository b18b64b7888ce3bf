/*
 * Immutable holder for a link, an id, a status and two flags, set once in the constructor and read
 * through getters. @Keep stops code shrinking from removing or renaming the class and its members.
 */
package com.norrenex.app;

import androidx.annotation.Keep;

@Keep
final class UmHelper$ReaderBean {
   private final String link;
   private final String id;
   private final boolean oneself;
   private final boolean showInfo;
   private final String status;

   public UmHelper$ReaderBean(String link, String id, boolean oneself, boolean showInfo, String status) {

      this.link = link;
      this.id = id;
      this.oneself = oneself;
      this.showInfo = showInfo;
      this.status = status;
   }

    public final String getLink() {
      return this.link;
   }

    public final String getId() {
      return this.id;
   }

    public final boolean getOneself() {
      return this.oneself;
   }

    public final boolean getShowInfo() {
      return this.showInfo;
   }

    public final String getStatus() {
      return this.status;
   }
}
