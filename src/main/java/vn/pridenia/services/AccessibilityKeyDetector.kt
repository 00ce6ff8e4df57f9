/*
 * Accessibility service that watches hardware key presses and reposts volume up and volume down
 * presses on the default EventBus as AccessKeyEvent. Accessibility events and interrupts are
 * ignored, and every key event is still handed on to the superclass.
 */
package vn.pridenia.services

import android.accessibilityservice.AccessibilityService
import android.util.Log
import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent

import org.greenrobot.eventbus.EventBus

import vn.pridenia.objects.AccessKeyEvent

// button access
class AccessibilityKeyDetector : AccessibilityService() {
    private val TAG = "KEYDETECTOR"

    override fun onServiceConnected() {
        Log.i(TAG, "Service connected")
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent) { }

    override fun onInterrupt() { }

    override fun onKeyEvent(event: KeyEvent): Boolean {
        // Only non-up actions post, so a normal press posts once rather than twice.
        if (event.action == KeyEvent.ACTION_UP) return super.onKeyEvent(event)

        when (event.keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                EventBus.getDefault().post(AccessKeyEvent(KeyEvent.KEYCODE_VOLUME_UP))
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                EventBus.getDefault().post(AccessKeyEvent(KeyEvent.KEYCODE_VOLUME_DOWN))
            }
        }

        return super.onKeyEvent(event)
    }
}
