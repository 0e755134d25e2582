// Plain stand-in for eightbitlab's BlurView (a renderer, not served by the registry): a FrameLayout
// that shows its children without blurring what lies behind them; the setup chain is accepted and
// has no effect.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun setupWith(rootView: ViewGroup) = BlurViewFacade()
}

class BlurViewFacade {
    fun setFrameClearDrawable(drawable: Drawable?) = this
    fun setBlurAlgorithm(algorithm: RenderScriptBlur) = this
    fun setBlurRadius(radius: Float) = this
    fun setBlurAutoUpdate(enabled: Boolean) = this
    fun setHasFixedTransformationMatrix(hasFixedTransformationMatrix: Boolean) = this
}

class RenderScriptBlur(context: Context)
