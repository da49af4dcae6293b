/*
 * Shows the app's welcome screen as Compose content hosted in a ComposeView, with a logo and
 * tagline above stacked sign-up and log-in buttons. A button tap does not navigate directly. It
 * calls the view model, which publishes a WelcomeActions value on welcomeActions. The fragment
 * observes that value and navigates to the login destination, passing true for sign-up and false
 * for log-in. The observer is registered in onCreateView before the view is returned. The logo
 * height depends on the build flavor.
 */
package com.calsavia.socienta.presentation.auth.welcome

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.dubai_south.BuildConfig
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.presentation.components.ButtonWithBorder
import com.calsavia.socienta.presentation.components.CustomButton
import com.calsavia.socienta.presentation.components.CustomImage
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.fontDimensionResourceDp
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.ui.theme.white
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class WelcomeFragment : Hilt_WelcomeFragment() {

    /**
     * The viewModels delegate scopes the view model to this fragment, so it survives configuration
     * changes and keeps its welcomeActions stream across view recreation.
     */
    private val viewModel by viewModels<WelcomeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Observation is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        // Registering here, once per created view, avoids stacking observers across re-creations.
        setObservers()
        return ComposeView(requireContext()).apply {
            // The composable runs inside the ComposeView and recomposes there. Button clicks reach
            // the same fragment-scoped viewModel.
            setContent { WelcomeScreen() }
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun WelcomeScreen(modifier: Modifier = Modifier) {
        // The FLAVOR string is compared exactly, so at most one of these flags is true. Any other
        // flavor name leaves all three false, and the image falls back to the default modifier
        // below.
        val isSocientaFlavor = BuildConfig.FLAVOR == "socienta"
        val isDubaiSouthFlavor = BuildConfig.FLAVOR == "dubaiSouth"
        val isPeninsulaFlavor = BuildConfig.FLAVOR == "peninsula"

        // The string IDs passed to createRefFor must match the layoutId values used in the layout
        // below, or the constraints will not attach to those composables.
        val constraints = ConstraintSet {
            /*creating constraint refs for different composable*/
            val logoRef = createRefFor("lyt_logo")
            val signUpRef = createRefFor("btn_signup")
            val LoginRef = createRefFor("btn_login")
            /*constraints for the logo column*/
            constrain(logoRef) {
                top.linkTo(parent.top)
                // The logo column stretches from the parent top down to the sign-up button's top,
                // so it takes all space the buttons leave free.
                bottom.linkTo(signUpRef.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }

            constrain(signUpRef) {
                // The buttons stack upward from the bottom: log-in sits 30dp above the parent
                // bottom, and sign-up sits 12dp above log-in.
                bottom.linkTo(LoginRef.top, 12.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }

            constrain(LoginRef) {
                bottom.linkTo(parent.bottom, 30.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
        }
        // Masking keeps only the size bits of screenLayout. For example, a phone reporting
        // SCREENLAYOUT_SIZE_NORMAL maps to "Normal". The result is only logged and has no effect
        // on the layout.
        val screenSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        val sizeCategory = when (screenSize) {
            Configuration.SCREENLAYOUT_SIZE_SMALL -> "Small"
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> "Normal"
            Configuration.SCREENLAYOUT_SIZE_LARGE -> "Large"
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> "X-Large"
            else -> "Unknown"
        }
        // This runs on every recomposition of WelcomeScreen, not just once.
        Log.d("SCREEN_SIZE", "Device screen size category: $sizeCategory")
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            ConstraintLayout(constraints, modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier.layoutId("lyt_logo"),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Every branch fills the width. Only the height differs, taken from a
                    // per-flavor dimension resource. The default branch leaves the height to the
                    // image's own size.
                    val imageModifier = when {
                        isSocientaFlavor -> Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(R.dimen.welcome_logo_height_socienta))
                        isDubaiSouthFlavor -> Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(R.dimen.welcome_logo_height_dsa))
                        isPeninsulaFlavor -> Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(R.dimen.welcome_logo_height_peninsula))
                        else -> Modifier.fillMaxWidth() // Default case
                    }
                    // This inner column takes 80% of the width and half the height available to
                    // the logo column. It bottom-aligns the logo within that upper half, so the
                    // logo sits just above the middle of the free space.
                    Column(
                        modifier = Modifier.fillMaxWidth(0.8f).fillMaxHeight(0.50f),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // All flavors use the same drawable. ContentScale.Fit keeps its aspect
                        // ratio inside the chosen height.
                        CustomImage(
                            painter = painterResource(R.drawable.colored_socienta_logo_image),
                            modifier = imageModifier,
                            contentScale = ContentScale.Fit
                        )
                    }
                    // The tagline follows the logo box inside the top-arranged outer column. The
                    // 30dp-style top padding separates it from the logo.
                    CustomText(
                        stringResource(R.string.community_living_made_easy),
                        color = colorResource(id = R.color.my_primary_10),
                        fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                        modifier = Modifier
                            .padding(top = fontDimensionResourceDp(R.dimen.vertical_30dp))
                            .padding(horizontal = fontDimensionResourceDp(R.dimen.vertical_16dp)),
                        fontWeight = FontWeight.SemiBold
                    )
                }
                // The layoutId "btn_signup" places this button by the constraint set. A tap only
                // notifies the view model; navigation happens in the observer.
                CustomButton(
                    text = stringResource(R.string.sign_up),
                    textColor = white,
                    textSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                        .layoutId("btn_signup")
                        .padding(horizontal = fontDimensionResourceDp(R.dimen.vertical_16dp)),
                    backgroundColor = colorResource(id = R.color.my_primary_10)
                ) {
                    // This emits the sign-up action, which the observer turns into navigation with
                    // the argument true.
                    viewModel.goToSignUp()
                }

                // This button has the same width and padding as sign-up, but is drawn outlined on
                // a transparent background with the primary color.
                ButtonWithBorder(
                    stringResource(R.string.log_in),
                    colorResource(id = R.color.my_primary_10),
                    modifier = Modifier
                        .layoutId("btn_login")
                        .padding(horizontal = fontDimensionResourceDp(R.dimen.vertical_16dp)),
                    backgroundColor = Color.Transparent,
                    borderColor = colorResource(id = R.color.my_primary_10),
                    fontWeight = FontWeight.SemiBold,

                ) {
                    // This emits the log-in action, which the observer maps to the same
                    // destination with the argument false.
                    viewModel.goToLogin()
                }
            }
        }
    }

    /**
     * Both actions lead through one navigation action to the same login destination. Only the
     * boolean argument tells that screen whether to start in sign-up mode.
     */
    private fun setObservers() {
        viewModel.welcomeActions.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<WelcomeActions> {
                override fun onEventUnhandledContent(event: WelcomeActions) {
                    when (event) {
                        WelcomeActions.GO_TO_SIGN_UP -> {
                            // Passing true sends the user to the login destination in sign-up
                            // mode.
                            findNavController().navigate(
                                WelcomeFragmentDirections.actionWelcomeFragmentToLogin(
                                    true
                                )
                            )
                        }

                        WelcomeActions.GO_TO_LOGIN -> {
                            // Passing false opens the same destination in plain log-in mode.
                            findNavController().navigate(
                                WelcomeFragmentDirections.actionWelcomeFragmentToLogin(
                                    false
                                )
                            )
                        }
                    }
                }
            })
        )
    }

    companion object {}


}
