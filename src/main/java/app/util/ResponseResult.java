/*
 * Result of a server call, carrying either data or an error message and compared by value.
 * hashCode combines the two field hashes as data*31+error, with null counting as 0; with both
 * fields null it is 0.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

/** 统一返回值: 数据或错误消息 */
public final class ResponseResult<T> {
   public final T data;
   public final String error;

   public ResponseResult(T data, String error) {
      this.data = data;
      this.error = error;
   }

   /**
    * Only data is checked, so a result with both fields null counts as a failure;
    * parseBaseResponse stores true as data so that its successes pass this test.
    */
   public final boolean hasNoData() {
      return this.data == null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ResponseResult)) {
         return false;
      } else {
         ResponseResult that = (ResponseResult)other;
         if (!Intrinsics.areEqual(this.data, that.data)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.error, that.error);
         }
      }
   }

   @Override
   public final int hashCode() {
      Object value = this.data;
      int result = (value == null ? 0 : value.hashCode()) * 31;
      String message = this.error;
      return result + (message == null ? 0 : message.hashCode());
   }

   @Override
   public final String toString() {
      return "ResponseVO(data=" + this.data + ", error=" + this.error + ")";
   }
}
