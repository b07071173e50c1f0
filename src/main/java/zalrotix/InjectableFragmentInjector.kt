package zalrotix

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** Injects [CareDetailsFragment]; the generated fragment component implements it. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface InjectableFragmentInjector {
    fun injectInjectableFragment(fragment: CareDetailsFragment)
}
