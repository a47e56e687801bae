/*
 * Stores domain events as one extensionless file per event, named by its UUID, in a storage
 * directory that is looked up lazily. Every public operation except removeBy first calls
 * ensureDirectory, and returns quietly or reports an empty result when no directory is available.
 * writeEvent and enumerate convert events to and from file content through the translator. Each
 * operation rethrows cancellation and swallows other exceptions or maps them to Fail.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.device

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainEvent
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalEventRepository
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory
import com.lorvobex.coe.profiletransfer.piertopier.utils.PathUtil
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AndroidDirectoryIo
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AtomicFileWriter
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.nio.file.Path
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.io.path.listDirectoryEntries

/**
 * Android implementation of LocalEventRepository that stores domain events
 * into per-event files under event_storage/<id>. Events are serialized with
 * DomainToPersistedEventTranslator and persisted using AtomicFileWriter.
 *
 * The storage layout is: event_storage/<id> (single file per domain event).
 */
internal class LocalEventRepositoryImplementation(
    private val directoryIo: AndroidDirectoryIo,
    private val mediumTranslator: DomainToPersistedEventTranslator,
    private val atomicFileWriter: AtomicFileWriter,
    private val nowFactory: NowFactory,
    private val pathUtil: PathUtil,
    private var dirPath: Path?,
) : LocalEventRepository {

    /**
     * Guards only the one-time assignment of dirPath; it does not serialize reads or writes of
     * event files.
     */
    private val mutex = Mutex()

    companion object {
        private const val eventStorage = "event_storage"
        // 48 × 60 × 60 × 1000 = 172800000 ms.
        private const val fortyEightHourRetentionTimeInMs = 172800000
    }

    /**
     * Checks before and after taking the lock so concurrent callers resolve the directory once; if
     * creation fails, dirPath stays null and the next call retries.
     */
    private suspend fun ensureDirectory() {
        if (dirPath != null) return

        mutex.withLock {
            if (dirPath != null) return

            when (val response = directoryIo.getOrCreateDirectoryFor(eventStorage)) {
                is AndroidDirectoryIo.CreateDirectoryResponse.Success -> {
                    dirPath = response.path
                }
                else -> {}
            }
        }
    }

    /**
     * Lets enumeration skip any file whose name UUID.fromString rejects.
     */
    private fun isUUID(v: String): Boolean {
        return try {
            UUID.fromString(v)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    override suspend fun enumerate(): LocalEventRepository.EnumerateResponse {
        return try {
            ensureDirectory()

            // No directory yields an empty Success, not Fail.
            val path = dirPath ?: return LocalEventRepository.EnumerateResponse.Success(emptyList())

            // Sorting is by UUID text, not write time. Content that fails translation is dropped
            // silently, but an exception while reading any one file makes the whole call Fail.
            val events = path.toAbsolutePath().listDirectoryEntries("*").asSequence()
                // Take only files where they are flat files that don't have an extension (e.g. no .json)
                // And the name of the file is a UUID
                .map { it.toFile() }
                .filter { it.isFile && it.extension == "" && isUUID(it.name) }
                .sortedBy { it.name }
                .map { BufferedReader(FileReader(it)).use { reader -> reader.readText() } }
                .map { mediumTranslator.translateFromMedium(it) }
                .filterIsInstance<DomainToPersistedEventTranslator.FromMediumResponse.Success>()
                .map { it.event }
                .toList()

            LocalEventRepository.EnumerateResponse.Success(events)
        } catch (ex: CancellationException) {
            // Keeps coroutine cancellation from being turned into Fail by the generic catch below.
            throw ex
        } catch (ex: Exception) {
            LocalEventRepository.EnumerateResponse.Fail
        }
    }

    override suspend fun purgeStale() {
        try {
            ensureDirectory()

            val path = dirPath ?: return
            // Holds the current time; entries are compared against it plus the retention window
            // below.
            val deadline = nowFactory.now().toEpochMilli()

            // Unlike enumerate, this considers every entry, not only UUID-named files.
            path.toAbsolutePath().listDirectoryEntries("*").asSequence().forEach { eventDirPath ->
                val lastModifiedTime = pathUtil.getLastModifiedTimeEpochMillis(eventDirPath)

                // Strict comparison: an entry modified at t survives at exactly t + 172800000 and
                // is deleted one millisecond later.
                if (deadline > (lastModifiedTime + fortyEightHourRetentionTimeInMs)) {
                    pathUtil.deleteRecursively(eventDirPath)
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            // Failures are ignored
        }
    }

    override suspend fun removeBy(id: UUID) {
        try {
            // Without ensureDirectory, nothing is deleted until another call has resolved the
            // directory.
            val path = dirPath ?: return
            val target = File(path.toFile(), id.toString())
            target.deleteRecursively()
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            // Failures are ignored
        }
    }

    override suspend fun writeEvent(event: DomainEvent) {
        try {
            ensureDirectory()
            val path = dirPath ?: return
            // Writing an event whose id already has a file replaces that file.
            val file = File(path.toFile(), event.id.toString())

            // A failed translation writes nothing and reports nothing.
            when (val response = mediumTranslator.translateToMedium(event)) {
                is DomainToPersistedEventTranslator.ToMediumResponse.Success -> {
                    atomicFileWriter.write(file, Charsets.UTF_8, response.content)
                }
                else -> {}
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            // Failures are ignored
        }
    }

}
