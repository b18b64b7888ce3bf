/*
 * Receives WeChat SDK callbacks: `handleIntent` on create and on new intents routes them to
 * `onReq` or `onResp`. `onReq` reads a content id from the message's JSON extension, queues a
 * reader load for it and opens the home screen if needed. `onResp` closes at once on share and
 * type-19 responses and shows a toast on error codes. Otherwise it takes an auth code from the
 * `SendAuth.Resp` or from an intent extra. With a code, it either binds WeChat to the account
 * through the view model's API or runs a `WidgetActionTask` in the background.
 */
package com.norrenex.app.wxapi

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import app.api.UserApi
import app.account.ui.LoginViewModel
import app.account.ui.UserSession
import app.net.ApiHolder
import app.reader.LiveDataObserverAdapter
import androidx.appcompat.app.AppCompatActivity
import app.ui.ToastUtils
import app.util.ResponseUtils
import helpers.ContentUtils
import app.widget.ReaderLoadTask
import app.widget.WidgetActionTask
import callbacks.BindResultCallback
import com.norrenex.app.HomeActivity
import com.norrenex.app.HomeHelper
import com.norrenex.app.NorrenexApplication
import com.norrenex.app.R
import app.reader2.ReaderParams
import com.norrenex.app.model.user.WxBindBody
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import flow.toLiveData
import wechat.WeChatHelper
import org.json.JSONObject

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

   private val viewModel: LoginViewModel by viewModels()
   private val userApi = ApiHolder.api.create(UserApi::class.java)

   companion object {
      const val DEFAULT_FLAG = 0
   }

   override fun onCreate(bundle: Bundle?) {
      super.onCreate(bundle)
      val intent = intent
      WeChatHelper.prepare()
      (application as NorrenexApplication).wxApi?.handleIntent(intent, this)
   }

   override fun onNewIntent(intent: Intent) {
      super.onNewIntent(intent)
      // Replacing the stored intent matters because `onResp` falls back to reading the token extra
      // from `intent`.
      setIntent(intent)
      WeChatHelper.prepare()
      (application as NorrenexApplication).wxApi?.handleIntent(intent, this)
   }

   override fun onReq(req: BaseReq?) {
      if (req is ShowMessageFromWX.Req) {
         val data = req.message.messageExt
         // `JSONObject` throws `JSONException` when `messageExt` is not valid JSON or has no "id"
         // key.
         val jsonId = JSONObject(data).getString("id")
         val id = jsonId
         // The id is appended to the base URL, so an id of "42" produces the base URL followed by
         // "42".
         val extra = ContentUtils.getBaseUrl() + id
         val readerParams = ReaderParams(id, extra, null, false, null, 112)
         HomeHelper.runWhenResumed(ReaderLoadTask(readerParams))

         // The home screen is launched only when none exists; in both cases this activity
         // finishes.
         if (HomeActivity.instance == null) startActivity(Intent(this, HomeActivity::class.java))
         finish()
      }
   }

   override fun onResp(resp: BaseResp?) {

      if (resp == null) {
         return
      }

      // A null transaction does not match here and falls through to the checks below.
      if (resp.transaction?.startsWith("SHARE-") == true) {
         finish()
         return
      }

      if (resp.type == 19) {
         if (resp is WXLaunchMiniProgram.Resp) {
            val launchResp: WXLaunchMiniProgram.Resp = resp
         }
         finish()
         return
      }

      // Any nonzero code shows the cancel text, the code and `errStr`, using an empty string when
      // `errStr` is null.
      if (resp.errCode != 0) {
         ToastUtils.showToastWithIcon(-1, ((getString(R.string.auth_cancel) + " \n" + resp.errCode) + " ") + (resp.errStr ?: ""))
         finish()
         return
      }

      val authResp = resp as? SendAuth.Resp
      var authCode = authResp?.code
      var isLogin = false
      // This also covers responses that are not `SendAuth.Resp`, since `authCode` is then null.
      if (TextUtils.isEmpty(authCode)) {
         authCode = intent.getStringExtra("_wxapi_sendauth_resp_token")
      }

      val tran = authResp?.state
      // A response that is not `SendAuth.Resp` has a null state, so it counts as a bind, not a
      // login.
      isLogin = "auth_type_login" == tran

      // A login attempt without a session goes through the background task; everything else binds the account
      val shouldBind = UserSession.getLoginState() != null || !isLogin
      if (!authCode.isNullOrEmpty()) {

         // An existing session always binds, even for a login request; this path returns without
         // calling `finish()`, leaving the observer tied to this activity.
         if (shouldBind) {
            viewModel.repository.userApi.bindWechat(WxBindBody(authCode, true)).toLiveData()
               .observe(this, LiveDataObserverAdapter(4, BindResultCallback(this, 0)))
            return
         }
         // Reached only for a login attempt with no session; this path also returns without
         // finishing.
         ResponseUtils.runInBackground(WidgetActionTask(this, 10, authCode))
         return
      }
      // With no code from either source, login attempts show the cancel text and binds show the
      // failure text.
      ToastUtils.showToastWithIcon(-1, getString(if (isLogin) R.string.auth_cancel else R.string.auth_failed))
      finish()
   }
}
