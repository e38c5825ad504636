/*
 * Wraps VortexAI calls for deep search, re-search and face profile listing and search, caching the
 * latest results in fields so callers can read them back or look one up by id. createArchive turns
 * a result's trajectory time span into a backend archive request and registers the returned
 * archive with ArchiveFileProvider. One process-wide instance lives in the companion: newInstance
 * must run before shared. Sign-out and restart empty every cached list.
 */
package com.telvelia.vortex.deepsearch

import androidx.compose.runtime.internal.StabilityInferred
import com.amplifyframework.datastore.generated.model.Credential
import com.amplifyframework.datastore.generated.model.DeviceType
import com.amplifyframework.datastore.generated.model.Quality
import com.telvelia.vortex.ai.VortexAI
import com.telvelia.vortex.archive.ArchiveFileProvider
import com.telvelia.vortex.common.BaseManager
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.toInstant
import com.telvelia.vortex.common.toUTCString
import com.telvelia.vortex.deepsearch.model.DeepSearchFilter
import com.telvelia.vortex.deepsearch.model.DeepSearchResult

/**
 * The DeepSearchManager class runs deep searches and face profile queries through VortexAI
 * and creates archives from search results.
 */
@StabilityInferred(parameters = 0)
open class DeepSearchManager : BaseManager {
    private val vortexAI = VortexAI()
    /**
     * Read from OrganizationInfo once, when the manager is built.
     */
    private var backend: Backend = OrganizationInfo.backend

    /**
     * Replaced wholesale by search and indexed by find; research leaves it untouched.
     */
    val results: MutableList<DeepSearchResult> = ArrayList()

    var profileListResultList: List<FaceProfileInfo> = listOf()
    private var profileSearchResultList: List<FaceProfileSearchInfo> = listOf()

    private val archiveFileProvider: ArchiveFileProvider.Companion
        get() = ArchiveFileProvider

    private val userManager: UserManager
        get() = UserManager.shared()

    // suspend to get credential for face profile
    open suspend fun faceProfileGrant(): Credential {
        return vortexAI.faceProfileGrant()
    }

    // suspend to get face profile list
    open suspend fun faceProfileList(): List<FaceProfileInfo> {
        profileListResultList = vortexAI.faceProfileList()
        return profileListResultList
    }

    // suspend to Search FaceProfile
    open suspend fun faceProfileSearch(filter : FaceProfileSearchFilter): List<FaceProfileSearchInfo> {
        profileSearchResultList = vortexAI.faceProfileSearch(filter)
        return profileSearchResultList
    }

    // suspend archive
    suspend fun createArchive(result: DeepSearchResult, name: String) {
        // A result without a device creates no archive and gives no error.
        val device = result.device ?: return
        // Throws if no user is signed in.
        val user = userManager.me.value!!
        val operator = user.email.substring(0, user.email.indexOf('@'))
        // The window opens 2 seconds before the first trajectory point: 10:00:05 gives 10:00:03.
        // An empty trajectory makes first() and last() throw.
        val start = result.trajectoryPoints.first().time.toInstant().minusSeconds(2)
        val end = result.trajectoryPoints.last().time.toInstant()
        val resultOfCreateArchive = backend.createArchive(device, user.email, operator, start.toUTCString(), end.toUTCString(), name,
            if (device.thingType == DeviceType.nvrchannel) Quality.HD else Quality.Hybrid)
        archiveFileProvider.addArchiveFile(resultOfCreateArchive)
    }

    open suspend fun search(filter: DeepSearchFilter, limit: Int): List<DeepSearchResult> {
        val tmpResults = vortexAI.deepSearch(filter, limit).data.map {
            DeepSearchResult(it)
        }
        // Cleared only after the remote call succeeds, so a failed search keeps the previous
        // results.
        results.clear()
        results.addAll(tmpResults)
        return results
    }

    open suspend fun research(result: DeepSearchResult, filter: DeepSearchFilter): List<DeepSearchResult> {
        return vortexAI.research(result, filter).data.map {
            DeepSearchResult(it)
        }
    }

    open fun find(id: String): Int? {
        // indexOfFirst gives -1 when no result matches, and that becomes null.
        return results.indexOfFirst { it.id == id }.takeIf { it >= 0 }
    }

    companion object {
        private var instance: DeepSearchManager? = null

        fun newInstance(): DeepSearchManager {
            // Each call replaces the shared instance, and older references keep their own state.
            instance = DeepSearchManager()
            return instance!!
        }

        fun shared(): DeepSearchManager {
            // Throws if newInstance has not been called yet.
            return instance!!
        }
    }

    override fun onSignIn(userID: String) {
    }

    override fun onSignOut() {
        // Clears all three caches so the next user never sees the previous user's results.
        results.clear()
        profileSearchResultList = listOf()
        profileListResultList = listOf()
    }

    override fun onRestart() {
        results.clear()
        profileSearchResultList = listOf()
        profileListResultList = listOf()
    }
}
