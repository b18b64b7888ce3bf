package com.norrenex.app.ui.common.content

import app.nav.BaseBindingFragment

/**
 * The key under which a list screen keeps its state in ScopeRegistry across recreation, as the
 * list screens read it (the fragment's scopeKey, set in onCreate).
 */
fun BaseBindingFragment<*>.getScopeKey(): String = scopeKey
