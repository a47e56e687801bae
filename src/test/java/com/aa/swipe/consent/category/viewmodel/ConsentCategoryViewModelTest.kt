/*
 * Runs ConsentCategoryViewModel against an in-memory Room SwipeDatabase seeded with two categories
 * and two partners of the "ads" category. It then checks what the view model's load, update and
 * save calls leave in the consent tables. Each test builds a view model, usually through loaded,
 * and drives it with direct calls. Its state changes are only seen after the main looper is
 * pumped, so the tests wait for the expected state with settle. Category rows are read back by id
 * through consentDao, and partner rows by category through consentPartnerDao.
 */
package com.aa.swipe.consent.category.viewmodel

import android.os.Looper
import androidx.room.Room
import com.aa.swipe.database.SwipeDatabase
import consentcategory.ConsentCategory
import consentcategory.ConsentCategoryState
import consentpartner.ConsentPartner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The user withdraws one consent category (and a partner's consent) and the choice is
 * saved in the consent tables; an unchanged category is not written.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConsentCategoryViewModelTest {
    private lateinit var db: SwipeDatabase

    @Before
    fun setUp() {
        // allowMainThreadQueries lets the runBlocking DAO calls below run on the test thread;
        // @Before builds a fresh database for each test, and tearDown closes it.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SwipeDatabase::class.java)
            .allowMainThreadQueries().build()
        runBlocking {
            // Both categories are seeded with identical flags, so a later difference between them
            // can only come from the save.
            db.consentDao.insertAll(
                listOf(
                    ConsentCategory("ads", "Advertising", "Personalised ads", false, true, true, true),
                    ConsentCategory("analytics", "Analytics", "Usage statistics", false, true, true, true),
                )
            )
            // Both partners belong to "ads", which is why loading that category yields two
            // partners.
            db.consentPartnerDao.insertAll(
                listOf(
                    ConsentPartner("p1", "Ad partner", "ads", false, true, true),
                    ConsentPartner("p2", "Other ad partner", "ads", false, true, true),
                )
            )
        }
    }

    @After
    fun tearDown() = db.close()

    /**
     * Pumps the main looper and sleeps 5 ms per round until the condition holds or 5 seconds pass.
     * The final assert fails the test on timeout instead of letting it go on with a stale state; a
     * condition met after three rounds returns after about 15 ms of sleep.
     */
    private fun ConsentCategoryViewModel.settle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(until())
    }

    /**
     * Builds a view model and waits for CategoryLoadedState, so every caller starts from a loaded
     * category.
     */
    private fun loaded(id: String) = ConsentCategoryViewModel(db.consentDao, db.consentPartnerDao).apply {
        loadCategory(id)
        settle { state.value is ConsentCategoryState.CategoryLoadedState }
    }

    @Test
    fun withdrawingACategoryIsSaved() {
        val vm = loaded("ads")
        assertEquals(2, (vm.state.value as ConsentCategoryState.CategoryLoadedState).category.partners.size)

        // The consent change is made first and saveCategory then sends it; the rows are read only
        // after CategorySavedState is reached.
        vm.updateCategoryConsent(false)
        vm.saveCategory()
        vm.settle { vm.state.value is ConsentCategoryState.CategorySavedState }

        val saved = runBlocking { db.consentDao.getById("ads") }!!
        assertFalse(saved.allowNewTrackers)
        // The untouched analytics row must still hold true, which shows the save did not spill
        // over into other categories.
        assertTrue(runBlocking { db.consentDao.getById("analytics") }!!.allowNewTrackers)
    }

    @Test
    fun withdrawingOnePartnerKeepsTheOthers() {
        val vm = loaded("ads")
        // The partner object handed to the view model is read from the database, not from the
        // loaded state.
        val partner = runBlocking { db.consentPartnerDao.getByCategoryId("ads") }.first { it.id == "p1" }
        vm.updatePartnerConsent(partner, false)
        // isPartnerConsented is checked before submitting, which shows the choice changes in the
        // view model before anything is saved.
        assertFalse(vm.isPartnerConsented("p1"))
        vm.submitPartner(partner)
        vm.settle { vm.state.value is ConsentCategoryState.PartnerSavedState }

        val partners = runBlocking { db.consentPartnerDao.getByCategoryId("ads") }.associateBy { it.id }
        assertFalse(partners.getValue("p1").userConsent)
        assertTrue(partners.getValue("p2").userConsent)
    }

    @Test
    fun leavingBeforeTheCategoryHasLoadedDoesNotCrash() {
        // loadCategory is never called here, so saveCategory runs with no category loaded and the
        // state must stay LoadingState.
        val vm = ConsentCategoryViewModel(db.consentDao, db.consentPartnerDao)
        vm.saveCategory()
        assertTrue(vm.state.value is ConsentCategoryState.LoadingState)
    }

    @Test
    fun anUnchangedCategoryIsNotWritten() {
        val vm = loaded("ads")
        // The table is emptied after loading, so any write by saveCategory would re-create the
        // "ads" row; getById returning null shows none happened. CategorySavedState is expected
        // right after the call, with no settling.
        runBlocking { db.consentDao.deleteAll() }
        vm.saveCategory()
        assertTrue(vm.state.value is ConsentCategoryState.CategorySavedState)
        assertEquals(null, runBlocking { db.consentDao.getById("ads") })
    }
}
