/*
 * Runs the local cache on an in-memory Room database: two saveUser calls for one user id through
 * LoginRepository, and one IOU written and read back through the IOU DAO. Before each test the
 * arch task executor is swapped for one that runs everything inline, and after it the database is
 * closed before that delegate is reset. Each test therefore sees an empty store, and every read
 * has finished by the time its assertions run.
 */
package com.evvitia.iousave.www.repository

import android.app.Application
import android.arch.core.executor.ArchTaskExecutor
import android.arch.core.executor.TaskExecutor
import android.arch.persistence.room.Room
import com.evvitia.iousave.www.di.AppModule
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.Info
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.local.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.util.concurrent.Executor

/** The local cache through the checked-in AppDatabase_Impl and its DAOs, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStoreTest {
    private lateinit var db: AppDatabase
    /**
     * Runs each task on the calling thread; AppExecutors gets it, so whatever the repository hands
     * to those executors has run before saveUser returns.
     */
    private val now = Executor { it.run() }

    @Before
    fun open() {
        // LiveData queries and posts run on the calling thread, so a read is done when it returns.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            // Reporting the test thread as the main thread lets LiveData's main-thread check pass
            // for observeForever.
            override fun isMainThread() = true
        })
        // Because isMainThread is true, Room would count the direct DAO calls and db.query as
        // main-thread work, so allowMainThreadQueries is needed.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
                .allowMainThreadQueries().build()
    }

    @After
    fun close() {
        db.close()
        // Resetting to null puts back the default executor, so later tests in the same process do
        // not inherit the inline one.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    @Test
    fun saveUserInsertsThenUpdatesTheSameUser() {
        val repository = LoginRepository(db, AppExecutors(now), AppModule().provideApiService())
        repository.saveUser(User().apply { userId = "u1"; userName = "Li"; account = BigDecimal("12.50"); haveReal = false })
        // Same userId with every field changed; the test expects the stored row to be replaced,
        // not a second row added.
        repository.saveUser(User().apply { userId = "u1"; userName = "Li Lei"; account = BigDecimal("3.25"); haveReal = true })

        val stored = db.userDao.findById("u1")!!
        assertEquals("Li Lei", stored.userName)
        assertEquals(BigDecimal("3.25"), stored.account)
        assertEquals(true, stored.haveReal)
        // Amounts the server left out stay unknown rather than failing the write or the read.
        assertNull(stored.needRepayAmount)
        // A raw count over the User table checks that there is exactly one row after both saves;
        // use closes the cursor.
        db.query("SELECT COUNT(*) FROM User", null).use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
    }

    @Test
    fun iouDaoStoresAndReadsBackAnIou() {
        db.iouDao.insert(IOU().apply {
            // The fields cover BigDecimal, Float, Int, String and Boolean columns plus an embedded
            // Info, so each type's round trip is checked.
            id = "i1"; amount = BigDecimal("1000.00"); interestRate = 12.5f; usageTypeId = 3; status = "LENDING"
            endDate = "2024-03-01T00:00:00.000Z"; useAccountPay = true; isOverdue = false; haveNewComplaintReply = 2
            borrower = Info().apply { mobile = "13800000000"; idCardNo = "110101199001010011" }
        })

        var read: IOU? = null
        // observeForever delivers at once under the inline executor, so read is set before the
        // next line.
        db.iouDao.getIou("i1").observeForever { read = it }

        val iou = read!!
        assertEquals(BigDecimal("1000.00"), iou.amount)
        assertEquals(12.5f, iou.interestRate)
        assertEquals(3, iou.usageTypeId)
        assertEquals("LENDING", iou.status)
        assertEquals("2024-03-01T00:00:00.000Z", iou.endDate)
        assertEquals(true, iou.useAccountPay)
        assertEquals(false, iou.isOverdue)
        // havePaid and lender were never set, so reading them back must give null rather than a
        // default.
        assertNull(iou.havePaid)
        assertEquals(2, iou.haveNewComplaintReply)
        assertEquals("13800000000", iou.borrower?.mobile)
        assertEquals("110101199001010011", iou.borrower?.idCardNo)
        assertNull(iou.lender)
    }
}
