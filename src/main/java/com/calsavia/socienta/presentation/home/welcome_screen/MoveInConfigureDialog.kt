/*
 * Shows a dialog where the user picks who they are and for whom they apply, then navigates to
 * moveInFragment with those choices in a bundle. The radio groups' listeners decide whether Next
 * is enabled, while listeners on the landlord and someone-else buttons grey out the opposite
 * option and clear it if it is already checked, so that pair cannot stay selected. Every listener
 * and helper reads the one binding inflated in onCreateDialog.
 */
package com.calsavia.socienta.presentation.home.welcome_screen

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.databinding.DialogMoveInConfigureBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.utils.OnSingleClickListener

class MoveInConfigureDialog : DialogFragment() {

    companion object {
    }

    /**
     * Assigned at the start of onCreateDialog; the helpers below read it, so they must not run
     * before that point.
     */
    lateinit var binding: DialogMoveInConfigureBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the AlertDialog built at the end adopts the root view
        // through setView.
        binding = DataBindingUtil.inflate(
            requireActivity().layoutInflater,
            R.layout.dialog_move_in_configure,
            null,
            false
        )

        binding.btnCancel.setOnSingleCLick {
            dismiss()
        }

        binding.btnNext.setOnSingleCLick {
            // Both groups must have a selection; for example, landlord plus the option that is not
            // someone else sends moving_type as the landlord typeName and
            // is_request_for_someone_else as false.
            if (binding.radGroupSelectWhoYouAre.checkedRadioButtonId != -1 && binding.radGroupForWhomYouAreApplying.checkedRadioButtonId != -1) {
                val isSomeoneElse = binding.radSomeoneElse.isChecked
                // The short-term button maps to the TENANT_SHORT_TERM entry; any other checked id
                // yields null, which is stored as a null string in the bundle.
                val movingType = when (binding.radGroupSelectWhoYouAre.checkedRadioButtonId) {
                    binding.radLandlord.id -> {
                        MovingTypeEnum.MOVING_TYPE_LANDLORD.typeName
                    }
                    binding.radTenant.id -> {
                        MovingTypeEnum.MOVING_TYPE_TENANT.typeName
                    }
                    binding.radLandlordShortTerm.id -> {
                        MovingTypeEnum.MOVING_TYPE_TENANT_SHORT_TERM.typeName
                    }
                    else -> {
                        null
                    }
                }
                val bundle = Bundle()
                bundle.putBoolean("is_request_for_someone_else", isSomeoneElse)
                bundle.putString("moving_type", movingType)
                findNavController().navigate(R.id.moveInFragment, bundle)
                dismiss()
            } else if (binding.radGroupForWhomYouAreApplying.checkedRadioButtonId == -1) {
                Toast.makeText(requireContext(), getString(R.string.please_select_for_whom_you_are_applying), Toast.LENGTH_LONG)
                    .show()
            } else if (binding.radGroupSelectWhoYouAre.checkedRadioButtonId == -1) {
                Toast.makeText(requireContext(), getString(R.string.please_select_who_you_are), Toast.LENGTH_LONG)
                    .show()
            }

        }
        // A landlord cannot apply on behalf of someone else, so that combination keeps "Next" disabled
        binding.radGroupForWhomYouAreApplying.setOnCheckedChangeListener { _, whomId ->
            val landlordId = binding.radGroupSelectWhoYouAre.checkedRadioButtonId
            // Despite its name, landlordId holds whatever is checked in the who-you-are group;
            // Next is enabled only when both groups have a choice and that choice is not the
            // landlord plus someone-else pair.
            if (whomId == binding.radSomeoneElse.id && landlordId == binding.radLandlord.id) {
                enableNextBtn(false)
            } else if (landlordId != -1 && whomId != -1) {
                enableNextBtn(true)
            } else {
                enableNextBtn(false)
            }
            // Any for-whom value other than someone else, including -1 after clearCheck, makes the
            // landlord option selectable again.
            if (whomId != binding.radSomeoneElse.id) {
                enableLandlordRadioBtn(true)
            }
        }

        binding.radGroupSelectWhoYouAre.setOnCheckedChangeListener { _, whomId ->
            val landlordId = binding.radGroupForWhomYouAreApplying.checkedRadioButtonId
            if (whomId == binding.radLandlord.id && landlordId == binding.radSomeoneElse.id) {
                enableNextBtn(false)
            } else if (landlordId != -1 && whomId != -1) {
                enableNextBtn(true)
            } else {
                enableNextBtn(false)
            }
            // Leaving the landlord choice, or having the group cleared, makes someone else
            // selectable again.
            if (whomId != binding.radLandlord.id) {
                enableSomeoneElseRadioBtn(true)
            }
        }

        // When someone else becomes checked, landlord is greyed out; if landlord was checked,
        // clearing that group fires its listener with -1, which disables Next and re-enables
        // someone else.
        binding.radSomeoneElse.setOnCheckedChangeListener { _, b ->
            val landlord: Boolean = binding.radLandlord.isChecked
            if (b) {
                enableLandlordRadioBtn(false)
                if (landlord) {
                    binding.radGroupSelectWhoYouAre.clearCheck()
                }
            }
        }

        // Same rule from the landlord side: checking landlord greys out someone else and clears
        // the for-whom group if it held that option, whose listener then disables Next.
        binding.radLandlord.setOnCheckedChangeListener { _, b ->
            val someOneElse: Boolean = binding.radSomeoneElse.isChecked
            if (b) {
                enableSomeoneElseRadioBtn(false)
                if (someOneElse) {
                    binding.radGroupForWhomYouAreApplying.clearCheck()
                }
            }
        }

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(binding.root)
        val dialogAlert = builder.create()
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialogAlert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialogAlert
    }

    /**
     * The enabled state and the tint change together: primary colour when enabled, card colour
     * when disabled.
     */
    private fun enableNextBtn(enable: Boolean) {
        binding.btnNext.isEnabled = enable
        if (enable) {
            binding.btnNext.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.my_primary_1
                    )
                )
        } else {
            binding.btnNext.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.card_color
                    )
                )
        }
    }

    /**
     * Disabling greys both the radio button tint and its text using the payment SDK's gray
     * resource; enabling restores the primary tint and dark text.
     */
    private fun enableLandlordRadioBtn(enable: Boolean) {
        binding.radLandlord.isEnabled = enable
        if (enable) {
            binding.radLandlord.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.my_primary_1
                )
            )
            binding.radLandlord.setTextColor(ContextCompat.getColor(requireActivity(), R.color.my_dark_1))
        } else {
            binding.radLandlord.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    com.payfort.fortpaymentsdk.R.color.gray_400
                )
            )
            binding.radLandlord.setTextColor(ContextCompat.getColor(requireActivity(), com.payfort.fortpaymentsdk.R.color.gray_400))
        }
    }

    private fun enableSomeoneElseRadioBtn(enable: Boolean) {
        binding.radSomeoneElse.isEnabled = enable
        if (enable) {
            binding.radSomeoneElse.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.my_primary_1
                )
            )
            binding.radSomeoneElse.setTextColor(ContextCompat.getColor(requireActivity(), R.color.my_dark_1))
        } else {
            binding.radSomeoneElse.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    com.payfort.fortpaymentsdk.R.color.gray_400
                )
            )
            binding.radSomeoneElse.setTextColor(ContextCompat.getColor(requireActivity(), com.payfort.fortpaymentsdk.R.color.gray_400))
        }
    }

    /**
     * This member extension is usable only inside this dialog; it hands the gap, 500 by default,
     * and the action to OnSingleClickListener, which both click handlers here use.
     */
    fun View.setOnSingleCLick(
        timeGap: Long = 500,
        doClick: (View) -> Unit
    ) {
        setOnClickListener(
            OnSingleClickListener(
                timeGap, doClick
            )
        );
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
