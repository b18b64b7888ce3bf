package tasks

import androidx.fragment.app.Fragment
import app.util.ResponseUtils

/** Leaves the screen: pops the home navigation inside HomeActivity, else finishes the activity. */
fun Fragment.finishOrExit() {
    ResponseUtils.finishOrExit(this)
}
