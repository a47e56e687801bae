package com.aa.swipe.boost.domain

import android.content.Context
import app.boost.BoostOption2
import app.boost.BoostOptionModel
import app.dispatchers.DispatcherProvider
import com.aa.swipe.main.MemberManager
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.withContext

/**
 * The boost options the selection sheet offers: one boost, and (with more than one boost in the
 * balance) a power boost that uses them all. The first option is selected.
 */
class BoostNotifier(
    private val context: Context,
    private val scope: DispatcherProvider,
    private val memberManager: MemberManager,
) {
    suspend fun loadOptions(hasOptions: Boolean): Pair<ImmutableList<BoostOptionModel>, BoostOptionModel?> =
        withContext(scope.computeContext()) {
            val balance = memberManager.memberInfo.boost
            val options = buildList {
                add(option(BoostOption2.OneBoost, 1))
                if (balance > 1) add(option(BoostOption2.ManyBoost, balance))
            }.toImmutableList()
            options to options.firstOrNull()
        }

    private fun option(option: BoostOption2, count: Int): BoostOptionModel {
        val title = context.getString(option.titleResId)
        return BoostOptionModel(
            id = option.toString(),
            title = title,
            subTitle = context.getString(option.subTitleResId),
            highlightBackground = option is BoostOption2.ManyBoost,
            bannerText = "",
            consumableCount = count,
            startIndexBold = 0,
            endIndexBold = 0,
        )
    }
}
