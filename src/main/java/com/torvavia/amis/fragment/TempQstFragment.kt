/*
 * Shows a six-question market status form and hands the chosen answers to QuestionsViewModel.
 * onViewCreated creates one answer list, and setupRadioGroups keeps it at one entry per answered
 * question. The submit dialog displays that list, and confirming saves it in a coroutine, then
 * clears it, unchecks every group and refreshes the menu badge. The badge sits on an options-menu
 * icon and its count comes from viewModel.getAllTempQuestions(); menu items navigate to their
 * matching destinations.
 */
package com.torvavia.amis.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.onNavDestinationSelected
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
import com.torvavia.amis.R
import com.torvavia.amis.activity.MainActivity
import com.torvavia.amis.adapter.QuestionsConfirmAdapter
import com.torvavia.amis.databinding.FragmentTempQstBinding
import com.torvavia.amis.io.viemodel.QuestionsViewModel
import com.torvavia.amis.model.TempQst
import com.torvavia.amis.widget.BadgeDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TempQstFragment : Fragment() {

    /**
     * Assigned in onViewCreated; calling updateBadgeCount before then throws
     * UninitializedPropertyAccessException, which the try in onCreateOptionsMenu catches.
     */
    lateinit var viewModel: QuestionsViewModel
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var itemSubmissions: MenuItem? = null
    /**
     * Set in onCreateOptionsMenu; while it is null, setBadgeCount still builds a badge but
     * attaches it to nothing.
     */
    private var icon: LayerDrawable? = null
    private lateinit var binding: FragmentTempQstBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?

    ): View? {

        // Without this call onCreateOptionsMenu is not invoked, and the badge icon never appears.
        setHasOptionsMenu(true)

        binding = FragmentTempQstBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // appBarMain is nullable, so the shared app bar is collapsed only when it is set; onResume
        // repeats this when the user returns to this screen.
        MainActivity.appBarMain?.setExpanded(false)

        viewModel = ViewModelProvider(this).get(QuestionsViewModel::class.java)
        // All radio listeners and the confirm dialog share this one list. Each check change
        // replaces the group's earlier entry with the new answer.
        var choiceList = mutableListOf<TempQst>()
        setupRadioGroups(choiceList)

        binding.btnSubmit.setOnClickListener {
            var rvConfirm: RecyclerView? = null

            // Null when the fragment has no context; rvConfirm then stays null and the safe calls
            // below neither fill nor show a dialog.
            val dialog = context?.let {
                MaterialDialog.Builder(it)
                        .customView(R.layout.dialog_market_status_confirm, false)
                        .title(R.string.confirm_details)
                        .negativeText(R.string.cancel)
                        .positiveText(R.string.submit)
                        .onPositive(object : SingleButtonCallback{
                            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                // The list and the groups are reset only after saveTempAnswer
                                // returns, so the call is handed the full set of answers.
                                coroutineScope.launch {
                                    viewModel.saveTempAnswer(choiceList)
                                    withContext(Dispatchers.Main) {
                                        // Saved once: the list and the groups start afresh.
                                        choiceList.clear()
                                        // Clearing fires each group's listener with an unmatched
                                        // id, which removes nothing further, so the list stays
                                        // empty after the loop.
                                        for (group in listOf(binding.rdgrpMarketStatus, binding.rdgrpMarketClosed,
                                                binding.rdgrpStockLevels, binding.rdgrpWater, binding.rdgrpMarks, binding.rdgrpPpes)) {
                                            group.clearCheck()
                                        }
                                        // Re-reads getAllTempQuestions so the badge shows the
                                        // count as it stands after the save.
                                        updateBadgeCount()
                                        // No toast once the user has left the screen.
                                        context?.let { Toast.makeText(it, R.string.market_status_captured, Toast.LENGTH_SHORT).show() }
                                    }
                                }
                            }
                        })
                        .build()
            }

            // The confirm RecyclerView is part of the dialog's custom layout, so it can be looked
            // up only after build().
            dialog?.customView?.let { rvConfirm = it.findViewById(R.id.rv_market_status_confirm) }
            rvConfirm?.layoutManager = LinearLayoutManager(context)
            // Shows the answers in choiceList, at most one per question, for the user to check
            // before tapping submit.
            rvConfirm?.adapter = QuestionsConfirmAdapter(choiceList)
            dialog?.show()
        }
    }

    /**
     * Each group owns a disjoint id range (0..2, 3..4, 5..7, 8..10, 11..13, 14..16) and every
     * TempQst id is unique. A group's removeAll therefore never touches another group's answer,
     * and the list holds at most six entries.
     */
    private fun setupRadioGroups(choiceList: MutableList<TempQst>) {
        // The ids passed in that match no option, such as -1 when a group is cleared, fall through
        // and add nothing; every check first drops the group's earlier answer (ids in its range).
        binding.rdgrpMarketStatus.setOnCheckedChangeListener { _, checkedId ->
            choiceList.removeAll { it.id in 0..2 }
            // Example: checking Operational adds id 0; then checking Temporarily Closed removes id
            // 0, since it is in 0..2, and adds id 1, leaving one Market Status answer.
            when (checkedId) {
                R.id.id_operational -> {
                    choiceList.add(TempQst(0,"Operational", "1. Market Status"))
                }
                R.id.id_temp_closed -> {
                    choiceList.add(TempQst(1,"Temporarily Closed", "1. Market Status"))
                }
                R.id.id_permanently_closed -> {
                    choiceList.add(TempQst(2,"Permanently Closed", "1. Market Status"))
                }
            }
        }

        // This question has only two options, so its range is 3..4 and the next group starts at 5.
        binding.rdgrpMarketClosed.setOnCheckedChangeListener { _, checkedId ->
            choiceList.removeAll { it.id in 3..4 }
            when (checkedId) {
                R.id.id_market_yes -> {
                    choiceList.add(TempQst(3,"YES", "2. If the market has been closed?" +
                            "Have traders been relocated to another location:"))
                }
                R.id.id_market_no -> {
                    choiceList.add(TempQst(4,"NO", "2. If the market has been closed?" +
                            "Have traders been relocated to another location:"))
                }
            }
        }

        binding.rdgrpStockLevels.setOnCheckedChangeListener { _, checkedId ->
            choiceList.removeAll { it.id in 5..7 }
            when (checkedId) {
                R.id.stock_increased -> {
                    choiceList.add(TempQst(5,"Increased", "3. How have stock levels for the traders changed:"))
                }
                R.id.stock_decreased -> {
                    choiceList.add(TempQst(6,"Decreased", "3. How have stock levels for the traders changed:"))
                }
                R.id.stock_no_change -> {
                    choiceList.add(TempQst(7,"No change", "3. How have stock levels for the traders changed:"))
                }
            }
        }

        binding.rdgrpWater.setOnCheckedChangeListener { _, checkedId ->
            choiceList.removeAll { it.id in 8..10 }
            when (checkedId) {
                R.id.sanitation_yes -> {
                    choiceList.add(TempQst(8,"Yes", "4. Does the Market have water and soap for sanitation ?"))
                }
                R.id.sanitation_not_enough -> {
                    choiceList.add(TempQst(9,"Not enough", "4. Does the Market have water and soap for sanitation ?"))
                }
                R.id.sanitation_no -> {
                    choiceList.add(TempQst(10,"No", "4. Does the Market have water and soap for sanitation ?"))
                }
            }
        }

        binding.rdgrpMarks.setOnCheckedChangeListener { _, checkedId ->
            choiceList.removeAll { it.id in 11..13 }
            when (checkedId) {
                R.id.marks_yes -> {
                    choiceList.add(TempQst(11,"Yes", "5. Are there clear marks showing the distance traders and shoppers should maintain ?"))
                }
                R.id.marks_faded -> {
                    choiceList.add(TempQst(12,"Faded", "5. Are there clear marks showing the distance traders and shoppers should maintain ?"))
                }
                R.id.marks_no -> {
                    choiceList.add(TempQst(13,"No", "5. Are there clear marks showing the distance traders and shoppers should maintain ?"))
                }
            }
        }

        // Last group: 16 is the highest id, so a fully answered form holds six entries with ids
        // between 0 and 16.
        binding.rdgrpPpes.setOnCheckedChangeListener { _, checkedId ->
            choiceList.removeAll { it.id in 14..16 }
            when (checkedId) {
                R.id.ppe_yes -> {
                    choiceList.add(TempQst(14,"Yes", "6. Do traders have PPE's such as masks and gloves?"))
                }
                R.id.ppe_not_enough -> {
                    choiceList.add(TempQst(15,"Not enough", "6. Do traders have PPE's such as masks and gloves?"))
                }
                R.id.ppe_no -> {
                    choiceList.add(TempQst(16,"No", "6. Do traders have PPE's such as masks and gloves?"))
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_temp_qsts, menu)

        itemSubmissions = menu.findItem(R.id.MarketStatusSubmitFragment)
        // The cast requires the item's icon to be a LayerDrawable, because setBadgeCount replaces
        // its ic_badge layer.
        icon = itemSubmissions?.icon as LayerDrawable
        // A failure here, such as viewModel not yet being assigned, is printed instead of stopping
        // menu creation.
        try {
            updateBadgeCount()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Navigates when the item's id matches a destination in the nav graph, such as
        // MarketStatusSubmitFragment; otherwise the default handling decides.
        return item.onNavDestinationSelected(findNavController())
                || super.onOptionsItemSelected(item)
    }

    /**
     * The badge text is the size of the list from getAllTempQuestions, so four stored questions
     * give "4". A null list gives the text "null", because questions?.size is then null.
     */
    internal fun updateBadgeCount() {
        val questions = viewModel.getAllTempQuestions()
        context?.let { setBadgeCount(it, icon, questions?.size.toString()) }
    }

    private fun setBadgeCount(context: Context, icon: LayerDrawable?, count: String) {
        val badge: BadgeDrawable?

        // Reuse drawable if possible
        val reuse: Drawable? = icon?.findDrawableByLayerId(R.id.ic_badge)
        badge = if (reuse != null && reuse is BadgeDrawable) {
            reuse
        } else {
            // Needed when icon is null or its ic_badge layer holds no BadgeDrawable yet.
            BadgeDrawable(context)
        }

        badge.setCount(count)

        // mutate() keeps this layer change from reaching other drawables loaded from the same icon
        // resource, which share constant state.
        icon?.mutate()
        icon?.setDrawableByLayerId(R.id.ic_badge, badge)
    }

    override fun onResume() {
        super.onResume()
        MainActivity.appBarMain?.setExpanded(false)
    }
}
