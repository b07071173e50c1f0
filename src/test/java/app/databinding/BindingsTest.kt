/*
 * Robolectric tests of the data-binding layer. They check that inflating a layout yields the
 * expected generated binding class with its views, and that a variable set on a binding reaches
 * its view once pending bindings run.
 */
package app.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import greg.io.care_app_android.BR
import greg.io.care_app_android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zalrotix.CareViewItem

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun inflatesTheMappersClassWithItsViews() {
        val binding = DataBindingUtil.inflate<SettingsBinding>(inflater, R.layout.fragment_settings, null, false)
        // The inflated object is a SettingsBinding2, which is therefore a subtype of the requested
        // SettingsBinding.
        assertEquals(SettingsBinding2::class.java, binding.javaClass)
        assertEquals(R.id.version_text, binding.botVerNumber.id)
        // bind on a root that is already bound returns the existing binding instead of making a
        // new one.
        assertSame(binding, DataBindingUtil.bind<SettingsBinding>(binding.root))
    }

    @Test
    fun variableReachesItsViewAfterExecutePendingBindings() {
        val binding = TextLabelBinding(null, inflater.inflate(R.layout.days_view_item, null))
        binding.setVariable(BR.item, CareViewItem.DaysViewItem("Today"))
        binding.executePendingBindings()
        assertEquals("Today", binding.label.text.toString())
    }
}
