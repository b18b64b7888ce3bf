/*
 * Reports a failed AI reply in the follow-up chat by writing a failure text into the message at
 * the adapter position held in errorCode. It acts only while requestToken still equals the
 * fragment's requestGeneration and the fragment is added with a view. A callback from a superseded
 * or torn-down request therefore does nothing. Kind 0 falls back to a regenerate-failure text and
 * any other kind to a no-response text when message is blank.
 */
package app.reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class RegenerateCallback implements Function0 {
   public final String message;
   public final int kind;
   public final int errorCode;
   public final int requestToken;
   public final Ref.BooleanRef guard;
   public final FollowUpFragment fragment;

   public RegenerateCallback(int requestToken, FollowUpFragment fragment, Ref.BooleanRef guard, String message, int errorCode, int kind) {
      this.kind = kind;
      this.requestToken = requestToken;
      this.fragment = fragment;
      this.guard = guard;
      this.message = message;
      this.errorCode = errorCode;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
      case 0:
         FollowUpFragment followUpFragment = this.fragment;
         int generation = followUpFragment.requestGeneration;
         // For example, a callback created at generation 3 that arrives after the generation moved
         // to 4 is ignored.
         if (this.requestToken == generation && followUpFragment.isAdded() && followUpFragment.getView() != null) {
            Ref.BooleanRef resultRef = this.guard;
            if (!resultRef.element) {
               // The shared guard is set before the update, so any other callback holding the same
               // BooleanRef sees true and skips. The failure is written at most once per request.
               resultRef.element = true;
               followUpFragment.setInputEnabled(false);
               String str = this.message;
               if (StringsKt.isBlank(str)) str = "抱歉，重生成失败，请稍后重试。";
               ChatMessageAdapter chatMessageAdapter = followUpFragment.messageAdapter;
               int position = this.errorCode;
               chatMessageAdapter.updateMessageText(position, str);
            }
         }
         return Unit.INSTANCE;
      default:
         FollowUpFragment followUpFragment2 = this.fragment;
         int generation2 = followUpFragment2.requestGeneration;
         if (this.requestToken == generation2 && followUpFragment2.isAdded() && followUpFragment2.getView() != null) {
            Ref.BooleanRef resultRef2 = this.guard;
            if (!resultRef2.element) {
               resultRef2.element = true;
               followUpFragment2.setInputEnabled(false);
               String str2 = this.message;
               if (StringsKt.isBlank(str2)) str2 = "抱歉，暂时没有拿到 AI 响应，请稍后重试。";
               ChatMessageAdapter chatMessageAdapter2 = followUpFragment2.messageAdapter;
               int position2 = this.errorCode;
               chatMessageAdapter2.updateMessageText(position2, str2);
            }
         }
         return Unit.INSTANCE;
      }
   }
}
