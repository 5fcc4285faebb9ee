package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView

class TextAnimatorListener(
	private val first: String,
	private val second: String,
	private val textView: TextView,
	private val suffix: String
): AnimatorListenerAdapter() {
	override fun onAnimationEnd(animation: Animator) {
		super.onAnimationEnd(animation)
		textView.text = "${com.syvetor.drama.util.DecimalUtils.addFormatted(first, second)}$suffix"
	}
}
