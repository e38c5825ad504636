/*
 * Builds the GraphQL request objects that the app sends to its cloud backend through the Amplify
 * API category, one factory method per backend operation. Each method takes plain arguments and
 * returns a new request that holds the operation text, a variables map, the class that the
 * response is parsed into, and a Gson-based variables serializer. Nothing in this code sends the
 * request, so callers hand the result to the Amplify API client themselves. The methods share no
 * mutable state. The only value they share is the device field list, which the device queries
 * paste into their selection sets. Paging operations rely on the caller: it reads nextToken from
 * one response and feeds it into the next call.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.api.aws.GsonVariablesSerializer
import com.amplifyframework.api.graphql.GraphQLRequest
import com.amplifyframework.api.graphql.SimpleGraphQLRequest
import com.amplifyframework.datastore.generated.model.DeviceCity
import com.amplifyframework.datastore.generated.model.Location
import com.amplifyframework.datastore.generated.model.PlatformType
import com.amplifyframework.datastore.generated.model.Quality
import com.amplifyframework.datastore.generated.model.SnoozeFor
import com.amplifyframework.datastore.generated.model.Source
import com.amplifyframework.datastore.generated.model.VendorName
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.DeviceSiteLocation

/**
 * Holds no instance state, and callers reach every builder through the companion without creating
 * an instance. Each variable name declared in an operation header has to match a key in that
 * method's variables map exactly, or the server receives the variable as missing.
 */
class AmplifyApiRequest {
    /**
     * Every factory returns a fresh request object, so one result can be sent or discarded without
     * affecting later calls. Raw strings cannot escape a dollar sign, so the operations write it
     * as the interpolated expression `"$"` to produce the literal GraphQL variable marker.
     */
    companion object {
        // Device fields selected by every device info query.
        private val deviceInfoKeys = """
            derivant
            derivantMac
            deviceGroupID
            firmware
            fisheye
            ip
            mac
            model
            name
            online
            organizationID
            recording
            recordingCapacityDays
            recordingType
            thingName
            type
            city
            timezone
            ptz
            modelType
            fwUpgradeVersion
            fwUpgradeState
            storageCapacity
            licenseType
            backupLicenseExpire
            archiveLimitedSize
            wizardFinished
            vca {
                version
                capability
            }
        """.trimIndent()

        /**
         * Requests one page of up to 100 messages for an organization. The limit is written into
         * the query text, not passed as a variable, so changing the page size means editing the
         * string. The caller passes nextToken from the previous page's response to continue. The
         * filter map is serialized as is into the MessageFilter input, so its keys must follow
         * that input's field names. Besides the items, the response carries totalCount and the
         * token for the next page.
         */
        fun queryMessage(
            organizationId: String,
            filter: Map<String, *>,
            nextToken: String,
        ): GraphQLRequest<QueryMessageResponseData> =
            SimpleGraphQLRequest<QueryMessageResponseData>(
                """
                query MyQuery(${"$"}organizationID: ID!, ${"$"}filter: MessageFilter, ${"$"}nextToken: String) {
                  queryMessage(organizationID: ${"$"}organizationID, filter: ${"$"}filter, limit: 100, nextToken: ${"$"}nextToken) {
                    items {
                        source {
                            derivant
                            thingName
                        }
                        name
                        type
                        time
                        localtime
                        starttime
                        thumbnails3key
                        eventID
                        messageTypeID
                    }
                    totalCount
                    nextToken
                  }
                }""".trimIndent(),
                mapOf(
                    "organizationID" to organizationId,
                    "filter" to filter,
                    "nextToken" to nextToken,
                ),
                QueryMessageResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Asks for messages in a lighter shape for timeline display, selecting only each item's
         * source key, time and type. It sends no limit and no nextToken, so the caller gets
         * whatever single page the server returns for this filter. Use totalCount to compare
         * against the number of items received.
         */
        fun queryMessageForTimeline(
            organizationId: String,
            filter: Map<String, *>,
        ): GraphQLRequest<QueryMessageResponseData> =
            SimpleGraphQLRequest<QueryMessageResponseData>(
                """
                query MyQuery(${"$"}organizationID: ID!, ${"$"}filter: MessageFilter) {
                  queryMessage(organizationID: ${"$"}organizationID, filter: ${"$"}filter) {
                    items {
                        source {
                            derivant
                            thingName
                        }
                        time
                        type
                    }
                    totalCount
                  }
                }""".trimIndent(),
                mapOf(
                    "organizationID" to organizationId,
                    "filter" to filter,
                ),
                QueryMessageResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Fetches a single message by its device composite key plus event ID. thingName and
         * derivant are nested into a source object, because DeviceCompositeKey expects both fields
         * together. The selected fields are those of queryMessage except messageTypeID.
         */
        fun getMessage(
            thingName: String,
            derivant: String,
            eventId: String,
        ): GraphQLRequest<GetMessageResponseData> =
            SimpleGraphQLRequest<GetMessageResponseData>(
                """
                query MyQuery(${"$"}source: DeviceCompositeKey!, ${"$"}eventID: String!) {
                  getMessage(source: ${"$"}source, eventID: ${"$"}eventID) {
                    source {
                        derivant
                        thingName
                    }
                    name
                    type
                    time
                    localtime
                    starttime
                    thumbnails3key
                    eventID
                  }
                }""".trimIndent(),
                mapOf(
                    "source" to mapOf(
                        "thingName" to thingName,
                        "derivant" to derivant,
                    ),
                    "eventID" to eventId
                ),
                GetMessageResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Asks for an archive cookie for one archive, which is identified by device thingName and
         * creation time. The Kotlin parameter and the GraphQL variable are both spelled createAt,
         * while the input field it fills is createdAt. The map key must therefore stay createAt to
         * match the declared variable. The response carries either a cookie or an err string.
         */
        fun getArchiveCookie(
            createAt: String,
            thingName: String,
        ): GraphQLRequest<GetArchiveCookieResponseData> =
            SimpleGraphQLRequest<GetArchiveCookieResponseData>(
                """
                query MyQuery(${"$"}thingName: String!, ${"$"}createAt: String!) {
                  getArchiveCookie(input: {thingName: ${"$"}thingName, createdAt: ${"$"}createAt}) {
                      cookie
                      err
                    }
                }""".trimIndent(),
                mapOf(
                    "createAt" to createAt,
                    "thingName" to thingName
                ),
                GetArchiveCookieResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Starts MP4 generation for an archive that is identified the same way as in
         * getArchiveCookie. Here the GraphQL variable itself is named createdAt, so the map uses
         * that spelling even though the Kotlin parameter is createAt. Only the res field comes
         * back.
         */
        fun genMp4(
            createAt: String,
            thingName: String,
        ): GraphQLRequest<GenMp4ResponseData> =
            SimpleGraphQLRequest<GenMp4ResponseData>(
                """
                mutation MyMutation(${"$"}createdAt: String!, ${"$"}thingName: String!) {
                  genMp4(input: {createdAt: ${"$"}createdAt, thingName: ${"$"}thingName}){
                    res
                  }
                }""".trimIndent(),
                mapOf(
                    "createdAt" to createAt,
                    "thingName" to thingName,
                ),
                GenMp4ResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Gets the recording timeline of one device for one date. The date string goes to the
         * server unchanged, so its format must be whatever getTimeline accepts. The response lists
         * segments as startAt/endAt pairs under a single id.
         */
        fun getTimeline(
            thingName: String,
            date: String,
        ): GraphQLRequest<GetTimelineResponseData> =
            SimpleGraphQLRequest<GetTimelineResponseData>(
                """
                query MyQuery(${"$"}date: String!, ${"$"}thingName: String!) {
                  getTimeline(date: ${"$"}date, thingName: ${"$"}thingName) {
                    id
                    segments {
                      endAt
                      startAt
                    }
                  }
                }""".trimIndent(),
                mapOf(
                    "date" to date,
                    "thingName" to thingName,
                ),
                GetTimelineResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Lists an organization's archives through the V2 query, with the full archive record for
         * each item. The query passes no limit and no nextToken and selects no nextToken, so a
         * caller receives only the single set that the server returns.
         */
        fun queryArchive(
            organizationId: String,
        ): GraphQLRequest<QueryArchiveResponseData> =
            SimpleGraphQLRequest<QueryArchiveResponseData>(
                """
                query MyQuery(${"$"}organizationID: ID!) {
                    queryArchiveV2(organizationID: ${"$"}organizationID
                ) { 
                    items {
                        thingName
                        createdAt
                        filename
                        creatorNickname
                        creatorEmail
                        startAt
                        endAt
                        owner
                        status
                        videoLength
                        videoSize
                        taskArn
                        id
                        sharedToken
                        updatedAt
                        derivant
                        cloudSize
                    }
                }}""".trimIndent(),
                mapOf(
                    "organizationID" to organizationId
                ),
                QueryArchiveResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Creates an archive through createArchiveV2 and returns the new archive record together
         * with a res field. The variable $fileName feeds the input field filename, so the map key
         * is fileName. quality and source are sent as their enum names. This is how a GraphQL enum
         * value travels in JSON variables; for example a Quality constant named X is sent as the
         * string "X". The operation declares $source as nullable, but the Kotlin parameter is
         * non-null, so a value is always sent.
         */
        fun createArchive(
            thingName: String,
            fileName: String,
            organizationID: String,
            nickName: String,
            email: String,
            startAt: String,
            endAt: String,
            source: Source,
            derivant: String,
            quality: Quality,
        ): GraphQLRequest<CreateArchiveResponseData> =
            SimpleGraphQLRequest<CreateArchiveResponseData>(
                """
                mutation MyMutation(${"$"}organizationID: ID!, ${"$"}thingName: String!, ${"$"}derivant: String!, ${"$"}creatorEmail: String!, ${"$"}creatorNickname: String!, ${"$"}startAt: String!, ${"$"}endAt: String!, ${"$"}fileName: String!, ${"$"}quality: Quality!, ${"$"}source: Source) {
                    createArchiveV2(input: {organizationID: ${"$"}organizationID, thingName: ${"$"}thingName, derivant: ${"$"}derivant, creatorEmail: ${"$"}creatorEmail, creatorNickname: ${"$"}creatorNickname, startAt: ${"$"}startAt, endAt: ${"$"}endAt, filename: ${"$"}fileName, quality: ${"$"}quality, source: ${"$"}source}) {
                        archive {
                            createdAt
                            creatorEmail
                            creatorNickname
                            endAt
                            filename
                            id
                            owner
                            startAt
                            status
                            taskArn
                            thingName
                            updatedAt
                            videoLength
                            derivant
                            cloudSize
                        }
                        res
                    }
                }""".trimIndent(),
                mapOf(
                    "organizationID" to organizationID,
                    "thingName" to thingName,
                    "derivant" to derivant,
                    "creatorEmail" to email,
                    "creatorNickname" to nickName,
                    "startAt" to startAt,
                    "endAt" to endAt,
                    "fileName" to fileName,
                    "quality" to quality.name,
                    "source" to source.name
                ),
                CreateArchiveResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Deletes one archive. The input is a list literal written in the query text, with one
         * element built from the two variables. Deleting several archives in a single call would
         * need a different operation text, not just a different map.
         */
        fun deleteArchive(
            createAt: String,
            thingName: String,
        ): GraphQLRequest<DeleteArchiveResponseData> =
            SimpleGraphQLRequest<DeleteArchiveResponseData>(
                """
                mutation MyMutation(${"$"}createdAt: String!, ${"$"}thingName: String!) {
                  deleteArchive(input: [{createdAt: ${"$"}createdAt, thingName: ${"$"}thingName}]) {
                      res
                    }
                }""".trimIndent(),
                mapOf(
                    "createdAt" to createAt,
                    "thingName" to thingName,
                ),
                DeleteArchiveResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Turns public sharing of an archive on or off. The mutation returns a scalar, so it has
         * no selection set. This query text is the only one in the class that skips trimIndent, so
         * it keeps its leading newline and indentation; GraphQL ignores that whitespace.
         */
        fun switchArchiveSharing(
            createdAt: String,
            enable: Boolean,
            thingName: String,
        ): GraphQLRequest<SwitchArchiveSharingResponseData> =
            SimpleGraphQLRequest<SwitchArchiveSharingResponseData>(
                """
            mutation MyMutation(${"$"}thingName: String!, ${"$"}createdAt: String!, ${"$"}enable: Boolean!) {
              switchArchiveSharing(thingName: ${"$"}thingName, createdAt: ${"$"}createdAt, enable: ${"$"}enable)
            }
            """,
                mapOf(
                    "thingName" to thingName,
                    "createdAt" to createdAt,
                    "enable" to enable,
                ),
                SwitchArchiveSharingResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Looks up device info by MAC address, with derivant as an optional second key. The
         * derivant default is passed into the variables unchanged, so whatever the caller leaves
         * in place is sent. The shared field list is interpolated before trimIndent runs. Its
         * lines after the first start at column zero, which makes the common indent zero, so the
         * surrounding text keeps its indentation. Because this only affects whitespace, the query
         * is unaffected.
         */
        fun getDeviceInfo(
            mac: String,
            derivant: String = "",
        ): GraphQLRequest<GetDeviceInfoResponseData> = SimpleGraphQLRequest<GetDeviceInfoResponseData>(
            """
            query MyQuery(${"$"}mac: String!, ${"$"}derivant: String) {
              getDeviceInfo(input: {mac: ${"$"}mac, derivant: ${"$"}derivant}) {
                items {
                    ${deviceInfoKeys}
                }
              }
            }
            """.trimIndent(),
            mapOf(
                "mac" to mac,
                "derivant" to derivant
            ),
            GetDeviceInfoResponseData::class.java,
            GsonVariablesSerializer()
        )

        /**
         * Lists the devices of an organization one page at a time. Pass null as nextToken for the
         * first page, then pass the nextToken from each response until the server stops returning
         * one. A null value goes into the variables map as null, which the nullable $nextToken
         * declaration accepts. Each item has the shared device field list.
         */
        fun listDeviceInfoOfOrganization(
            organizationID: String,
            nextToken: String?,
        ): GraphQLRequest<ListDeviceInfoOfOrganizationResponseData> = SimpleGraphQLRequest<ListDeviceInfoOfOrganizationResponseData>(
            """
            query MyQuery(${"$"}organizationID: ID!, ${"$"}nextToken: String) {
              listDeviceInfoOfOrganization(input: {organizationID: ${"$"}organizationID, nextToken: ${"$"}nextToken}) {
                items {
                    ${deviceInfoKeys}
                }
                nextToken
              }
            }
            """.trimIndent(),
            mapOf(
                "organizationID" to organizationID,
                "nextToken" to nextToken,
            ),
            ListDeviceInfoOfOrganizationResponseData::class.java,
            GsonVariablesSerializer()
        )

        /**
         * Registers a device by MAC into an organization and device group and returns the created
         * device. The shared field list is selected directly on the result, not under items,
         * because createDevice returns a single device. city is sent by enum name. A null city or
         * name becomes a null variable, which the nullable declarations allow.
         */
        fun createDevice(
            organizationID: String,
            mac: String,
            deviceGroupID: String,
            name: String?,
            city: DeviceCity?,
        ): GraphQLRequest<CreateDeviceResponseData> = SimpleGraphQLRequest<CreateDeviceResponseData>(
            """
            mutation MyMutation(${"$"}organizationID: ID!, ${"$"}mac: String!, ${"$"}deviceGroupID: ID!, ${"$"}name: String, ${"$"}city: DeviceCity) {
              createDevice(input: {mac: ${"$"}mac, organizationID: ${"$"}organizationID, deviceGroupID: ${"$"}deviceGroupID, name: ${"$"}name, city: ${"$"}city}) {
                ${AmplifyApiRequest.deviceInfoKeys}
              }
            }
            """.trimIndent(),
            mapOf(
                "organizationID" to organizationID,
                "mac" to mac,
                "deviceGroupID" to deviceGroupID,
                "name" to name,
                "city" to city?.name,
            ),
            CreateDeviceResponseData::class.java,
            GsonVariablesSerializer()
        )

        /**
         * Moves the given devices to one device group in a single mutation. Each key becomes a
         * DeviceInputKey map of mac and derivant, converted with toString. For example, two keys
         * produce an items list of two {mac, derivant} objects. With no keys, an empty list is
         * sent. The response reports overall res plus failedItems, each with the key and a reason,
         * so callers can see which devices failed even when others succeeded.
         */
        fun batchMoveDeviceToGroup(deviceGroupID: String, vararg keys: DevicePrimaryKey): GraphQLRequest<BatchMoveDeviceToGroupResponseData> =
            SimpleGraphQLRequest<BatchMoveDeviceToGroupResponseData>(
                """
                mutation MyMutation(${"$"}deviceGroupID: String!, ${"$"}items: [DeviceInputKey!]!) {
                  batchMoveDeviceToGroup(input: {deviceGroupID: ${"$"}deviceGroupID, items: ${"$"}items}) {
                    res
                    failedItems {
                      mac
                      derivant
                      reason
                    }
                  }
                }""".trimIndent(),
                mapOf(
                    "deviceGroupID" to deviceGroupID,
                    "items" to keys.map { mapOf("mac" to it.mac.toString(), "derivant" to it.derivant.toString()) }
                ),
                BatchMoveDeviceToGroupResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Deletes devices in bulk, using the same mac/derivant item conversion as
         * batchMoveDeviceToGroup but taking an ArrayList instead of varargs. The response lists in
         * failedItems any device that was not deleted, with a reason.
         */
        fun batchDeleteDevice(keys: ArrayList<DevicePrimaryKey>): GraphQLRequest<BatchDeleteDeviceResponseData> =
            SimpleGraphQLRequest<BatchDeleteDeviceResponseData>(
                """
                mutation MyMutation(${"$"}items: [DeviceInputKey!]!) {
                  batchDeleteDevice(input: {items: ${"$"}items}) {
                    res
                    failedItems {
                      mac
                      derivant
                      reason
                    }
                  }
                }""".trimIndent(),
                mapOf(
                    "items" to keys.map { mapOf("mac" to it.mac.toString(), "derivant" to it.derivant.toString()) }
                ),
                BatchDeleteDeviceResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Requests relay connection details for an NVR device. These are a proxy server address, a
         * proxy domain and a trace ID. The device is identified by thingName only.
         */
        fun getNvrRelayInfo(
            thingName: String,
        ): GraphQLRequest<GetNvrRelayInfoResponseData> =
            SimpleGraphQLRequest<GetNvrRelayInfoResponseData>(
                """
                query MyQuery(${"$"}thingName: String!) {
                  getNvrRelayInfo(input: {thingName: ${"$"}thingName}) {
                    proxyServerAddress
                    proxyDomain
                    traceId
                  }
                }""".trimIndent(),
                mapOf(
                    "thingName" to thingName,
                ),
                GetNvrRelayInfoResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Requests the cookie for a device's cloud backup, keyed by thingName. As with
         * getArchiveCookie, the response carries either cookie or err.
         */
        fun getCloudBackupCookie(
            thingName: String
        ): GraphQLRequest<GetCloudBackupCookieResponseData> = SimpleGraphQLRequest<GetCloudBackupCookieResponseData>(
            """
                query MyQuery(${"$"}thingName: String!) {
                  getCloudBackupCookie(input: {thingName: ${"$"}thingName}) {
                    err
                    cookie
                  }
                }""".trimIndent(),
            mapOf(
                "thingName" to thingName
            ),
            GetCloudBackupCookieResponseData::class.java,
            GsonVariablesSerializer()
        )

        /**
         * Lists the cloud storage configuration for each location, with the region and name of
         * each storage device. This call takes no variables, so it uses the request constructor
         * without a variables map.
         */
        fun listCloudStorageConfig(): GraphQLRequest<ListCloudStorageConfigResponseData> = SimpleGraphQLRequest<ListCloudStorageConfigResponseData>(
            """
                query MyQuery {
                    listCloudStorageConfig {
                        items {
                            location
                            storages {
                                device {
                                    region
                                    name
                                }
                            }
                        }
                     }
                }""".trimIndent(),
            ListCloudStorageConfigResponseData::class.java,
            GsonVariablesSerializer()
        )

        /**
         * Lists the organizations the signed-in user belongs to, along with the per-user data for
         * each one. This data covers licence state, free plan flag, storage location, MFA
         * requirement, username and snoozeUntil. No variables are sent because the server works
         * out the user from the session.
         */
        fun listMyOrganization(): GraphQLRequest<ListMyOrganizationResponseData> = SimpleGraphQLRequest<ListMyOrganizationResponseData>(
            """
                query MyQuery {
                    listMyOrganization {
                        items {
                            inviterEmail
                            onBoard
                            organizationID
                            organizationName
                            poolLicenseExpire
                            beginLicenseInvalid
                            licensePhase
                            isFreePlan
                            storageLocation
                            isRequiredMFA
                            username
                            snoozeUntil
                        }
                    }
                }""".trimIndent(),
            ListMyOrganizationResponseData::class.java,
            GsonVariablesSerializer()
        )

        /**
         * Lists the users of an organization through the V2 query, returning each user's email,
         * role and username. The organization ID is wrapped in an input object here, unlike
         * several other organization queries that take it as a direct argument.
         */
        fun listUserOfOrganization(organizationID: String): GraphQLRequest<ListUserOfOrganizationResponseData> =
            SimpleGraphQLRequest<ListUserOfOrganizationResponseData>(
                """
                query MyQuery(${"$"}organizationID: ID!) {
                    listUserOfOrganizationV2(input: { organizationID:  ${"$"}organizationID }) {
                        items {
                            email
                            role
                            username
                        }
                    }
                }""".trimIndent(),
                mapOf(
                    "organizationID" to organizationID
                ),
                ListUserOfOrganizationResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Lists the SI entries linked to an organization, with contact details and whether remote
         * access is enabled for each. The organization ID is passed as a direct argument, not
         * inside an input object.
         */
        fun listSIOfOrganization(organizationId: String): GraphQLRequest<ListSIOfOrganizationResponseData> =
            SimpleGraphQLRequest<ListSIOfOrganizationResponseData>(
                """
                query MyQuery(${"$"}organizationID: ID!) {
                    listSIOfOrganization(organizationID: ${"$"}organizationID) {
                        items {
                            companyID
                            companyName
                            phoneNumber
                            email
                            enableRemoteAccess
                        }
                    }
                }""".trimIndent(),
                mapOf(
                    "organizationID" to organizationId
                ),
                ListSIOfOrganizationResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Asks for an API token for an external service, returning token and encoderToken. The
         * vendor enum is sent by name as serviceName. The options object is built here: portal is
         * a fixed literal, and apiAddress comes from the caller. Although the operation name
         * matches the field, it is a query, so it must be sent as a query, not a mutation.
         */
        fun grantExternalServiceAPIToken(
            vendorName: VendorName,
            language: String,
            apiAddress: String,
        ): GraphQLRequest<GrandExternalApiTokenResponseData> = SimpleGraphQLRequest<GrandExternalApiTokenResponseData>(
            """
                query grantExternalServiceAPIToken(${"$"}serviceName:String!, ${"$"}language: String, ${"$"}option: GrantExternalServiceAPITokenOptions) {
                    grantExternalServiceAPIToken( input:{ serviceName:${"$"}serviceName, language:${"$"}language, options:${"$"}option})
                    {
                        token
                        encoderToken
                    }
                }""".trimIndent(),
            mapOf(
                "serviceName" to vendorName.name, "language" to language,
                "option" to mapOf("portal" to "", "apiAddress" to apiAddress)
            ),
            GrandExternalApiTokenResponseData::class.java,
            GsonVariablesSerializer()
        )

        /**
         * Lists an organization's device groups one page at a time, with the ID and name of each.
         * The paging rules are the same as in listDeviceInfoOfOrganization: pass null first, then
         * the previous response's nextToken.
         */
        fun listDeviceGroups(organizationId: String, nextToken: String?): GraphQLRequest<ListDeviceGroupsResponseData> =
            SimpleGraphQLRequest<ListDeviceGroupsResponseData>(
                """
                query MyQuery(${"$"}organizationID: ID!, ${"$"}nextToken: String) {
                  listDeviceGroups(organizationID: ${"$"}organizationID, nextToken: ${"$"}nextToken) {
                    items {
                      id
                      name
                    }
                    nextToken
                  }
                }""".trimIndent(),
                mapOf(
                    "organizationID" to organizationId,
                    "nextToken" to nextToken
                ),
                ListDeviceGroupsResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Lists an organization's devices whose firmware is out of date. The shared device field
         * list is selected directly on the result, with no items wrapper. The argument is named
         * orgID here, not organizationID, so the variable and map key use that name.
         */
        fun queryOutdatedFirmwareDevice(orgID: String): GraphQLRequest<QueryOutdatedFirmwareDeviceResponseData> =
            SimpleGraphQLRequest<QueryOutdatedFirmwareDeviceResponseData>(
                """
            query MyQuery(${"$"}orgID: ID!) {
                queryOutdatedFirmwareDevice(orgID: ${"$"}orgID) {
                    $deviceInfoKeys
                }
            }
            """.trimIndent(),
                mapOf(
                    "orgID" to orgID
                ),
                QueryOutdatedFirmwareDeviceResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Asks for one device's current firmware version, target firmware version and release
         * note. The device is sent as a DeviceCompositeKey built from thingName and derivant with
         * toString.
         */
        fun queryFirmwareVersion(key: DevicePrimaryKey2): GraphQLRequest<GetFirmwareVersionResponseData> =
            SimpleGraphQLRequest<GetFirmwareVersionResponseData>(
                """
                query MyQuery(${"$"}device: DeviceCompositeKey!) {
                  queryFirmwareVersion(input: {device: ${"$"}device}) {
                    currentVersion
                    targetVersion
                    releaseNote
                  }
                }""".trimIndent(),
                mapOf(
                    "device" to mapOf("thingName" to key.thingName.toString(), "derivant" to key.derivant.toString())
                ),
                GetFirmwareVersionResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Starts a firmware upgrade on one device, keyed the same way as queryFirmwareVersion. The
         * mutation returns a scalar, so the query has no selection set. The closing delimiter sits
         * at a lower indent than the body, which lowers the common indent that trimIndent removes;
         * this only changes whitespace.
         */
        fun upgradeFirmware(key: DevicePrimaryKey2): GraphQLRequest<UpgradeFirmwareResponseData> =
            SimpleGraphQLRequest<UpgradeFirmwareResponseData>(
                """
                mutation MyMutation(${"$"}device: DeviceCompositeKey!) {
                  upgradeFirmware(input: {device: ${"$"}device})
                }
   """.trimIndent(),
                mapOf("device" to mapOf("thingName" to key.thingName.toString(), "derivant" to key.derivant.toString())),
                UpgradeFirmwareResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Locks one access control lock by its ID and returns res. It pairs with
         * unlockAccessControlLock, which uses the same input shape.
         */
        fun lockAccessControlLock(lockId: String): GraphQLRequest<LockAccessControlLockResponseData> =
            SimpleGraphQLRequest<LockAccessControlLockResponseData>(
                """
                mutation lockAccessControlLock(${"$"}lockId: String!) {
                    lockAccessControlLock(input:{lockId:${"$"}lockId}) {
                        res
                    }
                }""".trimIndent(),
                mapOf("lockId" to lockId),
                LockAccessControlLockResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Unlocks one access control lock by its ID and returns res. The input shape and response
         * are the same as in lockAccessControlLock.
         */
        fun unlockAccessControlLock(lockId: String): GraphQLRequest<UnlockAccessControlLockResponseData> =
            SimpleGraphQLRequest<UnlockAccessControlLockResponseData>(
                """
                mutation unlockAccessControlLock(${"$"}lockId:String!) {
                    unlockAccessControlLock(input:{lockId:${"$"}lockId}) {
                        res
                    }
                }""".trimIndent(),
                mapOf("lockId" to lockId),
                UnlockAccessControlLockResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Gets the type, name and current status of the given access control locks. The list is
         * placed in the variables map as is. Since $lockIds is declared as a nullable list of
         * non-null strings, no element may be null.
         */
        fun accessControlLocks(lockIds: ArrayList<String>): GraphQLRequest<AccessControlLocksResponseData> =
            SimpleGraphQLRequest<AccessControlLocksResponseData>(
                """
                query accessControlLocks(${"$"}lockIds: [String!]) {
                    accessControlLocks(input:{lockIds:${"$"}lockIds}) {
                        items {
                          lockId
                          lockType
                          lockName
                          lockStatus
                        }
                    }
                }""".trimIndent(),
                mapOf("lockIds" to lockIds),
                AccessControlLocksResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Asks for a device control token for one device, returning a client ID and MQTT
         * credentials. Unlike the other composite-key builders, thingName and derivant go into the
         * map directly, without toString, so Gson serializes them according to their own types. A
         * null scope is sent as a null variable, which the nullable declaration accepts.
         */
        fun grantDeviceControlToken(
            key: DevicePrimaryKey2,
            scope: String? = null,
        ): GraphQLRequest<GrantDeviceControlTokenResponseData> =
            SimpleGraphQLRequest<GrantDeviceControlTokenResponseData>(
                """
                query grantDeviceControlToken(${"$"}device:DeviceCompositeKey!, ${"$"}scope:String) {
                                grantDeviceControlToken(input: {device:${"$"}device, scope:${"$"}scope}) 
                                {
                                    clientId
                                    mqttCred {
                                        accessKeyId
                                        secretAccessKey
                                        sessionToken
                                    }
                                }
                            }""".trimIndent(),
                mapOf(
                    "device" to mapOf("thingName" to key.thingName, "derivant" to key.derivant),
                    "scope" to scope,
                ),
                GrantDeviceControlTokenResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Asks for one set of temporary credentials that covers every device passed in. Each key
         * becomes a {thingName, derivant} map converted with toString, so three keys produce a
         * deviceList of three objects. Passing no keys sends an empty list.
         */
        fun grantDeviceToken(vararg keys: DevicePrimaryKey2): GraphQLRequest<GrantTokenResponseData> {
            // The type argument is inferred from the return type here, where other builders state
            // it explicitly. The language comment is an IDE hint that marks the following string
            // as GraphQL for highlighting.
            return SimpleGraphQLRequest(
                // language=graphql
                """
                        query MyQuery(${"$"}deviceList: [DeviceCompositeKey]) {
                          grantDeviceToken(input: {deviceList: ${"$"}deviceList}) {
                            credential {
                              accessKeyId
                              secretAccessKey
                              sessionToken
                            }
                          }
                        }""".trimIndent(),
                mapOf("deviceList" to keys.map { mapOf("thingName" to it.thingName.toString(), "derivant" to it.derivant.toString()) }),
                GrantTokenResponseData::class.java,
                GsonVariablesSerializer()
            )
        }

        /**
         * Reads the access control binding for the current session, with no variables. It returns
         * the provider, the latest lock list from the provider, and the saved binding that maps
         * each lock to its devices. Each of the two parts carries its own error field, so one part
         * can fail while the other still has data.
         */
        fun accessControlBinding(): GraphQLRequest<AccessControlBindingResponseData> =
            SimpleGraphQLRequest<AccessControlBindingResponseData>(
                """
                query MyQuery {
                    accessControlBinding {
                        provider
                        latest {
                            locks {
                                lockId
                                lockType
                                lockName
                            }
                            error 
                        } 
                        binding {
                            locks {
                                lockId
                                lockType
                                lockName
                                devices {
                                    thingName
                                    derivant
                                }
                            }
                            error
                        }
                    }
                }""".trimIndent(),
                AccessControlBindingResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Reads which access control provider is integrated and its integration ID. The call takes
         * no variables, so the two-argument constructor is used.
         */
        fun accessControlIntegration(): GraphQLRequest<AccessControlIntegrationResponseData> =
            SimpleGraphQLRequest<AccessControlIntegrationResponseData>(
                """
                query MyQuery  {
                    accessControlIntegration {
                        provider
                        integrationId
                    }
                }""".trimIndent(),
                AccessControlIntegrationResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Pages through access control events using a filter map that is serialized into
         * AccessControlMessageFilter. The page size of 100 is passed as the $limit variable, not
         * written into the text as in queryMessage. The caller supplies nextToken from the
         * previous page, and totalCount comes back alongside the items. Each item includes the
         * devices bound to the event's object.
         */
        fun accessControlMessages(
            filter: Map<String, Any?>,
            nextToken: String,
        ): GraphQLRequest<AccessControlMessagesResponseData> =
            SimpleGraphQLRequest<AccessControlMessagesResponseData>(
                """
                query accessControlMessages(${"$"}filter:AccessControlMessageFilter, ${"$"}limit:Int, ${"$"}nextToken:String) {
                    accessControlMessages(input:{filter:${"$"}filter, limit:${"$"}limit, nextToken:${"$"}nextToken}) {
                        items {
                            id
                            integrationId
                            eventId
                            eventType
                            providerEventType
                            actorId
                            actorName
                            actorEmail
                            objectType
                            objectId
                            objectName
                            createdTime
                            offset
                            bindingDevices {
                                thingName
                                derivant
                            }
                        }
                        nextToken
                        totalCount
                    }
                }""".trimIndent(),
                mapOf(
                    "filter" to filter,
                    "limit" to 100,
                    "nextToken" to nextToken
                ),
                AccessControlMessagesResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Fetches a single access control event by ID, with the same fields as an item of
         * accessControlMessages. The parameter is called eventId, but it is sent as the record's
         * id and not its eventId field, so the caller must pass the record ID.
         */
        fun accessControlMessage(eventId: String): GraphQLRequest<AccessControlMessageResponseData> =
            SimpleGraphQLRequest<AccessControlMessageResponseData>(
                """
                query accessControlMessage(${"$"}id:String!) {
                    accessControlMessage(input: {id:${"$"}id}) {
                        id
                        integrationId
                        eventId
                        eventType
                        providerEventType
                        actorId
                        actorName
                        actorEmail
                        objectType
                        objectId
                        objectName
                        createdTime
                        offset
                        bindingDevices {
                            thingName
                            derivant
                        }
                    }
                }""".trimIndent(),
                mapOf("id" to eventId),
                AccessControlMessageResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Lists an organization's webhooks. Each comes with its target URL, HTTP method, auth
         * type, certificate flag, content type, headers as key/value pairs, payload and bound
         * alarm IDs. The result is a plain list with no items wrapper or paging.
         */
        fun webhooks(organizationID: String): GraphQLRequest<WebhooksResponseData> =
            SimpleGraphQLRequest(
                """
                    query Webhooks(${"$"}organizationID: ID!) {
                      webhooks(organizationID: ${"$"}organizationID) {
                        organizationID
                        webhookID
                        name
                        url
                        sender
                        httpMethod
                        authType
                        disableHTTPCerts
                        contentType
                        headers {
                            key
                            value
                        }
                        payload
                        alarmIDBindings
                    }
                }""".trimIndent(),
                mapOf("organizationID" to organizationID),
                WebhooksResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Looks up the sign-in provider for an email address, scoped by vendor. The vendor enum is
         * sent by name as a String variable, not as a GraphQL enum.
         */
        fun querySSOProvider(
            email: String,
            vendorName: VendorName,
        ): GraphQLRequest<QuerySSOProviderResponseData> =
            SimpleGraphQLRequest<QuerySSOProviderResponseData>(
                """
                query querySSOProvider(${"$"}email: String!, ${"$"}vendorName: String!) {
                  querySSOProvider(email: ${"$"}email, vendorName: ${"$"}vendorName) {
                    provider
                  }
                }
            """.trimIndent(),
                mapOf(
                    "email" to email,
                    "vendorName" to vendorName.name
                ),
                QuerySSOProviderResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Reads the user policy for an organization. The field returns a scalar, so there is no
         * selection set, and the whole value arrives in the response data as it is.
         */
        fun queryUserPolicy(organizationId: String): GraphQLRequest<QueryUserPolicyResponseData> =
            SimpleGraphQLRequest<QueryUserPolicyResponseData>(
                """
                    query MyQuery(${"$"}organizationID: ID!) {
                      queryUserPolicy(organizationID: ${"$"}organizationID)
                    }
                    """.trimIndent(),
                mapOf("organizationID" to organizationId),
                QueryUserPolicyResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Reports whether MFA is enabled for the account with the given email.
         */
        fun queryUserMFA(email: String): GraphQLRequest<QueryUserMFAResponseData> =
            SimpleGraphQLRequest<QueryUserMFAResponseData>(
                """
                    query queryUserMFA(${"$"}email: String!) {
                      queryUserMFA(email: ${"$"}email) {
                        enableMFA
                      }
                    }
                """.trimIndent(),
                mapOf("email" to email),
                QueryUserMFAResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Turns MFA on or off for the signed-in user, who is identified by the session and not by
         * an argument. The response is res.
         */
        fun setUserMFA(enableMFA: Boolean): GraphQLRequest<SetUserMFAResponseData> =
            SimpleGraphQLRequest<SetUserMFAResponseData>(
                """
                mutation setMFA(${"$"}enableMFA: Boolean!) {
                  setUserMFA(enableMFA: ${"$"}enableMFA){
                    res
                  }
                }
                """.trimIndent(),
                mapOf("enableMFA" to enableMFA),
                SetUserMFAResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Creates a device group in an organization and returns its ID, name and organization. The
         * location is optional. When it is null, the variable is sent as null; otherwise it is
         * converted to the map shown below.
         */
        fun createDeviceGroup(organizationId: String, name: String, location: DeviceSiteLocation? = null): GraphQLRequest<CreateDeviceGroupAuthResponseData> =
            SimpleGraphQLRequest<CreateDeviceGroupAuthResponseData>(
                """
                mutation MyMutation(${"$"}name: String!, ${"$"}organizationID: ID!, ${"$"}location: DeviceGroupLocationInput) {
                  createDeviceGroup(input: {name: ${"$"}name, organizationID: ${"$"}organizationID, location: ${"$"}location}) {
                    id
                    name
                    organizationID
                  }
                }
                """.trimIndent(),
                mapOf(
                    "name" to name,
                    "organizationID" to organizationId,
                    "location" to location?.let {
                        // Copies the three location fields into a DeviceGroupLocationInput-shaped
                        // map, because the site location object itself is not sent. For example,
                        // latitude 25.0, longitude 121.5 and address "A" become {latitude: 25.0,
                        // longitude: 121.5, address: "A"}.
                        mapOf(
                            "latitude" to it.latitude,
                            "longitude" to it.longitude,
                            "address" to it.address
                        )
                    }
                ),
                CreateDeviceGroupAuthResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Sets the signed-in user's username within one organization. The mutation returns a
         * scalar, so the query has no selection set.
         */
        fun updateMyOrganizationUserName(
            organizationID: String,
            username: String,
        ): GraphQLRequest<UpdateMyOrganizationUserNameResponseData> =
            SimpleGraphQLRequest<UpdateMyOrganizationUserNameResponseData>(
                """
                mutation UpdateMyOrganizationUsername(${"$"}organizationID: ID!, ${"$"}username: String!) {
                    updateMyOrganizationUsername(organizationID: ${"$"}organizationID, username: ${"$"}username)
                }
                """.trimIndent(),
                mapOf("organizationID" to organizationID, "username" to username),
                UpdateMyOrganizationUserNameResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Deletes a device group by ID and returns the deleted group's ID, name and organization.
         */
        fun deleteDeviceGroup(groupId: String): GraphQLRequest<DeleteDeviceGroupAuthResponseData> =
            SimpleGraphQLRequest<DeleteDeviceGroupAuthResponseData>(
                """
                mutation MyMutation(${"$"}id: ID!) {
                  deleteDeviceGroup(input: {id: ${"$"}id}) {
                    id
                    name
                    organizationID
                  }
                }
                """.trimIndent(),
                mapOf("id" to groupId),
                DeleteDeviceGroupAuthResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Deletes the signed-in user's account. No variables are sent, and the mutation returns a
         * scalar with no selection set.
         */
        fun deleteAccount(): GraphQLRequest<DeleteAccountResponseData> =
            SimpleGraphQLRequest<DeleteAccountResponseData>(
                """
                mutation MyMutation {
                    deleteAccount
                }""".trimIndent(),
                DeleteAccountResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Creates an organization and returns its ID, name and free plan flag. storageLocation is
         * sent by enum name, and a null value is sent as a null variable, which the nullable
         * Location declaration allows.
         */
        fun createOrganization(
            organizationName: String,
            isFreePlan: Boolean,
            storageLocation: Location?,
        ): GraphQLRequest<CreateOrganizationResponseData> =
            SimpleGraphQLRequest<CreateOrganizationResponseData>(
                """
                mutation MyMutation(${"$"}name: String!, ${"$"}isFreePlan: Boolean!, ${"$"}storageLocation: Location) {
                  createOrganization(input: {name: ${"$"}name, isFreePlan: ${"$"}isFreePlan, storageLocation: ${"$"}storageLocation}) {
                    id
                    name
                    isFreePlan
                  }
                }""".trimIndent(),
                mapOf(
                    "name" to organizationName,
                    "isFreePlan" to isFreePlan,
                    "storageLocation" to storageLocation?.name
                ),
                CreateOrganizationResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Registers a push notification token for this device. The platform is fixed to the
         * android PlatformType value, converted to a string, so callers only supply the token.
         */
        fun createNotificationToken(token: String): GraphQLRequest<CreatePushNotificationTokenResponseData> =
            SimpleGraphQLRequest<CreatePushNotificationTokenResponseData>(
                """
                mutation MyMutation(${"$"}platform: PlatformType!, ${"$"}token: String!) {
                  createPushNotificationToken(input: {platform: ${"$"}platform, token: ${"$"}token})
                }""".trimIndent(),
                mapOf(
                    "platform" to PlatformType.android.toString(),
                    "token" to token
                ),
                CreatePushNotificationTokenResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Removes a previously registered push notification token. The token alone identifies it,
         * so no platform is sent.
         */
        fun deletePushNotificationToken(token: String): GraphQLRequest<DeletePushNotificationTokenResponseData> =
            SimpleGraphQLRequest<DeletePushNotificationTokenResponseData>(
                """
                mutation MyMutation(${"$"}token: String!) {
                  deletePushNotificationToken(input: {token: ${"$"}token})
                }""".trimIndent(),
                mapOf("token" to token),
                DeletePushNotificationTokenResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Sets the signed-in user's snooze time in one organization. The response type is Void, so
         * the request yields no data object and only success or errors matter. The snoozeUntil
         * string is sent unchanged, so it must already be in the server's expected time format.
         */
        fun setMySnoozeUntil(organizationID: String, snoozeUntil: String): GraphQLRequest<Void> =
            SimpleGraphQLRequest<Void>(
                """
                mutation MyMutation(${"$"}organizationID: ID!, ${"$"}snoozeUntil: String!) {
                  setMySnoozeUntil(organizationID: ${"$"}organizationID, snoozeUntil: ${"$"}snoozeUntil)
                }""".trimIndent(),
                mapOf(
                    "organizationID" to organizationID,
                    "snoozeUntil" to snoozeUntil
                ),
                Void::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Clears the signed-in user's snooze time in one organization. Like setMySnoozeUntil, it
         * is typed as Void.
         */
        fun removeMySnoozeUntil(organizationID: String): GraphQLRequest<Void> =
            SimpleGraphQLRequest<Void>(
                """
                mutation MyMutation(${"$"}organizationID: ID!) {
                  removeMySnoozeUntil(organizationID: ${"$"}organizationID)
                }""".trimIndent(),
                mapOf("organizationID" to organizationID),
                Void::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Lists the alarm settings of an organization. Each one comes with its events, actions,
         * scheduleBitwise value, creator, URLs for reading and writing its settings, enable flag
         * and pauseUntil.
         */
        fun queryOrganizationAlarmSetting(organizationID: String): GraphQLRequest<QueryOrganizationAlarmSettingResponseData> =
            SimpleGraphQLRequest<QueryOrganizationAlarmSettingResponseData>(
                """
                query MyQuery(${"$"}organizationID: ID!) {
                  queryOrganizationAlarmSetting(organizationID: ${"$"}organizationID) {
                    alarmID
                    alarmName
                    events
                    actions
                    scheduleBitwise
                    createdBy
                    getSettingsURL
                    putSettingsURL
                    enable
                    pauseUntil
                  }
                }""".trimIndent(),
                mapOf("organizationID" to organizationID),
                QueryOrganizationAlarmSettingResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Enables or disables one alarm setting by ID. The mutation returns a scalar, so the query
         * has no selection set.
         */
        fun switchOrganizationAlarmSetting(alarmID: String, enable: Boolean): GraphQLRequest<SwitchOrganizationAlarmSettingResponseData> =
            SimpleGraphQLRequest<SwitchOrganizationAlarmSettingResponseData>(
                """
                mutation MyMutation(${"$"}alarmID: ID!, ${"$"}enable: Boolean!) {
                  switchOrganizationAlarmSetting(alarmID: ${"$"}alarmID, enable: ${"$"}enable)
                }""".trimIndent(),
                mapOf(
                    "alarmID" to alarmID,
                    "enable" to enable
                ),
                SwitchOrganizationAlarmSettingResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Pauses one alarm setting for the given duration string and returns the resulting
         * pauseUntil. The caller learns the end time from the server and does not compute it.
         */
        fun pauseOrganizationAlarmSetting(alarmID: String, pauseFor: String): GraphQLRequest<PauseOrganizationAlarmSettingResponseData> =
            SimpleGraphQLRequest<PauseOrganizationAlarmSettingResponseData>(
                """
                mutation MyMutation(${"$"}alarmID: ID!, ${"$"}pauseFor: String!) {
                  pauseOrganizationAlarmSetting(input: {alarmID: ${"$"}alarmID, pauseFor: ${"$"}pauseFor}) {
                    pauseUntil
                  }
                }""".trimIndent(),
                mapOf(
                    "alarmID" to alarmID,
                    "pauseFor" to pauseFor,
                ),
                PauseOrganizationAlarmSettingResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Tells the server the signed-in user is now working in the given organization, and
         * returns res.
         */
        fun startWorkingInOrganization(organizationId: String): GraphQLRequest<StartWorkingInOrganizationResponseData> =
            SimpleGraphQLRequest<StartWorkingInOrganizationResponseData>(
                """
                mutation MyMutation(${"$"}organizationID: ID!) {
                  startWorkingInOrganization(organizationID: ${"$"}organizationID) {
                    res
                  }
                }""".trimIndent(),
                mapOf("organizationID" to organizationId),
                StartWorkingInOrganizationResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Looks up an access control card holder by user ID, returning the holder's name, email
         * and image.
         */
        fun getCardHolderInfo(userId: String): GraphQLRequest<GetCardHolderInfoResponseData> =
            SimpleGraphQLRequest<GetCardHolderInfoResponseData>(
                """
                query getCardHolderInfo(${"$"}userId: String!) {
                    getCardHolderInfo(input:{userId: ${"$"}userId}) {
                        userId
                        userName
                        userEmail
                        userImage
                     }
                }""".trimIndent(),
                mapOf("userId" to userId),
                GetCardHolderInfoResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Creates a snooze rule for one device and message type in an organization and returns
         * only the new rule's ID. The device is sent as a DeviceCompositeKey with toString on both
         * fields. snoozeFor is converted with toString and not name, so it depends on how
         * SnoozeFor renders itself. A null ruleName or editorEmail goes in as a null variable,
         * which the declarations allow. The dollar sign is written here as the Char expression
         * `'$'`, which produces the same literal.
         */
        fun createSnoozeRule(
            organizationID: String,
            device: DevicePrimaryKey2,
            messageTypeID: String,
            eventType: String,
            ruleName: String?,
            snoozeFor: SnoozeFor,
            snoozeUntil: String,
            editorEmail: String?,
        ): GraphQLRequest<CreateSnoozeRuleResponseData> = SimpleGraphQLRequest<CreateSnoozeRuleResponseData>(
            """
            mutation createSnoozeRule(${'$'}organizationID: ID!, ${'$'}device: DeviceCompositeKey!, ${'$'}messageTypeID: String!, ${'$'}eventType: String!, ${'$'}ruleName: String, ${'$'}snoozeFor: SnoozeFor!, ${'$'}snoozeUntil: String!, ${'$'}editorEmail: String) {
              createSnoozeRule(
                input: {organizationID: ${'$'}organizationID, device: ${'$'}device, messageTypeID: ${'$'}messageTypeID, eventType: ${'$'}eventType, ruleName: ${'$'}ruleName, snoozeFor: ${'$'}snoozeFor, snoozeUntil: ${'$'}snoozeUntil, editorEmail: ${'$'}editorEmail}
              ) {
                id
              }
            }""".trimIndent(),
            mapOf(
                "organizationID" to organizationID,
                "device" to mapOf("thingName" to device.thingName.toString(), "derivant" to device.derivant.toString()),
                "messageTypeID" to messageTypeID,
                "eventType" to eventType,
                "ruleName" to ruleName,
                "snoozeFor" to snoozeFor.toString(),
                "snoozeUntil" to snoozeUntil,
                "editorEmail" to editorEmail
            ),
            CreateSnoozeRuleResponseData::class.java,
            GsonVariablesSerializer()
        )

        /**
         * Lists every snooze rule of an organization with its device key, message type, event
         * type, name, snooze settings and editor. The field queried is snoozeRules, while the
         * method name and response class use ListSnoozeRules.
         */
        fun listSnoozeRules(organizationId: String): GraphQLRequest<ListSnoozeRulesResponseData> =
            SimpleGraphQLRequest<ListSnoozeRulesResponseData>(
                """
                query MyQuery(${'$'}organizationID: ID!) {
                  snoozeRules(organizationID: ${'$'}organizationID) {
                    id
                    device {
                      thingName
                      derivant
                    }
                    messageTypeID
                    eventType
                    ruleName
                    snoozeFor
                    snoozeUntil
                    editorEmail
                  }
                }""".trimIndent(),
                mapOf("organizationID" to organizationId),
                ListSnoozeRulesResponseData::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Updates the snooze period of an existing rule, which is identified by id and
         * organization. Only snoozeFor, snoozeUntil and editorEmail can change through this call.
         * The request is typed as Void, so only errors report the outcome.
         */
        fun updateSnoozeRule(
            id: String,
            organizationID: String,
            snoozeFor: SnoozeFor,
            snoozeUntil: String,
            editorEmail: String?,
        ): GraphQLRequest<Void> =
            SimpleGraphQLRequest<Void>(
                """
                mutation MyMutation(${'$'}organizationID: ID!, ${'$'}id: ID!, ${'$'}snoozeFor: SnoozeFor!, ${'$'}snoozeUntil: String!, ${'$'}editorEmail: String) {
                  updateSnoozeRule(input: {organizationID: ${'$'}organizationID, id: ${'$'}id, snoozeFor: ${'$'}snoozeFor, snoozeUntil: ${'$'}snoozeUntil, editorEmail: ${'$'}editorEmail})
                }""".trimIndent(),
                mapOf(
                    "id" to id,
                    "organizationID" to organizationID,
                    "snoozeFor" to snoozeFor.toString(),
                    "snoozeUntil" to snoozeUntil,
                    "editorEmail" to editorEmail
                ),
                Void::class.java,
                GsonVariablesSerializer()
            )

        /**
         * Deletes a snooze rule. Besides the rule's id and organization, the server requires the
         * rule's snoozeFor value, converted with toString as in createSnoozeRule. The request is
         * typed as Void, so there is no response data.
         */
        fun deleteSnoozeRule(id: String, organizationID: String, snoozeFor: SnoozeFor): GraphQLRequest<Void> =
            SimpleGraphQLRequest<Void>(
                """
                mutation MyMutation(${'$'}organizationID: ID!, ${'$'}id: ID!, ${'$'}snoozeFor: SnoozeFor!) {
                  deleteSnoozeRule(input: {organizationID: ${'$'}organizationID, id: ${'$'}id, snoozeFor: ${'$'}snoozeFor})
                }""".trimIndent(),
                mapOf(
                    "id" to id,
                    "organizationID" to organizationID,
                    "snoozeFor" to snoozeFor.toString(),
                ),
                Void::class.java,
                GsonVariablesSerializer()
            )
    }
}
