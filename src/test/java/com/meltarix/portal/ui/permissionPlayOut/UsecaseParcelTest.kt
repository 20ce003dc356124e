/*
 * Checks that use cases come back intact after a Bundle is written to a Parcel and read back,
 * which is the path a fragment's arguments take when the activity is recreated. Three cases go in
 * under separate keys: a lead-gen case with a delay, the Appstart singleton, and a lead-gen case
 * with no delay but a campaign. The data cases must come back equal, and the singleton must come
 * back as the very same instance.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The dialog fragment gets its use case through its arguments, which are parcelled when the
 * activity is recreated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UsecaseParcelTest {

    @Test
    fun useCasesSurviveParcelling() {
        // 1500L is in the first position and null in the third; the noDelay case swaps both, so
        // each of these positions is tried once set and once null.
        val leadgen = Usecase.LeadgenAd(1500L, "layer", null, "uuid-1")
        val bundle = Bundle().apply {
            putParcelable("leadgen", leadgen)
            putParcelable("appstart", Usecase.Appstart)
            putParcelable("noDelay", Usecase.LeadgenAd(null, "layer", "campaign", "uuid-2"))
        }

        val restored = reparcel(bundle)

        assertEquals(leadgen, restored.getParcelable("leadgen", Usecase::class.java))
        // assertSame rather than assertEquals, because reading must hand back the existing
        // Appstart object and not a new instance.
        assertSame(Usecase.Appstart, restored.getParcelable("appstart", Usecase::class.java))
        assertEquals(
            Usecase.LeadgenAd(null, "layer", "campaign", "uuid-2"),
            restored.getParcelable("noDelay", Usecase::class.java),
        )
    }

    private fun reparcel(bundle: Bundle): Bundle {
        val parcel = Parcel.obtain()
        try {
            parcel.writeBundle(bundle)
            // Rewinds to the start after writing, so readBundle reads from the first byte instead
            // of from the end.
            parcel.setDataPosition(0)
            // The test's class loader lets the Bundle find the Usecase classes when it unparcels
            // them, and the !! fails the test if no Bundle comes back.
            return parcel.readBundle(javaClass.classLoader)!!
        } finally {
            // Returns the Parcel to its pool whether or not the read throws.
            parcel.recycle()
        }
    }
}
