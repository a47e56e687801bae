/*
 * Models one asset entry of an ad request and converts it, along with its four nested element
 * types, to and from kotlinx.serialization formats. For each type, the serializer's serialize gets
 * a CompositeEncoder from encoder.b, passes it to the companion's write, then calls output.c. Its
 * deserialize reads values into locals and sets bit n of seenMarker for each index n it reads. The
 * marker-taking constructor then uses those bits to restore defaults and reject missing required
 * fields. Each field's index must agree across the descriptor, write, deserialize,
 * childSerializers and that constructor.
 */
package app.fenvavex.request

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.ReferenceArraySerializer
import lj.k_2
import kotlinx.serialization.internal.SerializationConstructorMarker
import lj.l_2
import kotlinx.serialization.internal.StringSerializer

/**
 * assetId uses the serial key "id", not its property name. required has a Kotlin default of 0, yet
 * the marker constructor demands bit 1. Decoded input without "required" therefore fails, even
 * though code can build an Asset without it.
 */
public class Asset(
    /**
     * A unique ID of the asset. Required.
     */
    @JvmField
    public var assetId: Int,
    /**
     * Set to 1 if asset is required.
     */
    @JvmField
    public var required: Byte = 0,
    /**
     * Custom assets in { key : value } format.
     */
    @JvmField
    public var ext: Map<String, String>? = null,
    /**
     * Object containing the title elements of a native ad
     * asset.
     */
    @JvmField
    public var title: TitleObject? = null,
    /**
     * Object containing the image
     * elements supported by the bidder.
     */
    @JvmField
    public var img: ImageObject? = null,
    /**
     * Object containing the video
     * elements supported by the bidder.
     */
    @JvmField
    public var video: VideoObject? = null,
    /**
     * Object containing the data
     * element supported by the bidder.
     */
    @JvmField
    public var data: DataObject? = null
) {

    /**
     * Holds one required field with the serial key "len". It has no Kotlin default, so decoding
     * without it reaches throwMissingFieldException in the marker constructor.
     */
    public class TitleObject(
        @JvmField
        public var length: Int
    ) {
        public companion object {
            public fun serializer(): kotlinx.serialization.KSerializer<TitleObject> = TitleObjectSerializer

            /**
             * length is written at index 0 on every call, with no skip check, because there is no
             * default value to compare against.
             */
            @JvmStatic
            public fun write(self: TitleObject, output: kotlinx.serialization.encoding.CompositeEncoder, serialDesc: kotlinx.serialization.descriptors.SerialDescriptor) {
                output.A(serialDesc, 0, self.length)
            }
        }

        object TitleObjectSerializer : GeneratedSerializer<TitleObject> {
            /**
             * The element count 1 must match the single index used by write, deserialize and
             * childSerializers. "len" is index 0.
             */
            override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("com.adsbynimbus.fenvavex.request.Asset.TitleObject", this, 1).apply {
                k("len", false)
            }

            @Suppress("DEPRECATION_ERROR")
            override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): TitleObject {
                val serialDesc = descriptor

                val input: kotlinx.serialization.encoding.CompositeDecoder = decoder.b(serialDesc)
                // Bit 0 records that index 0 was read. The marker constructor throws unless that
                // bit is set.
                var seenMarker = 0
                var lenVal = 0

                // On this path, index 0 is read once without the loop, and the marker is set to 1
                // so the required-field check passes.
                if (input.q()) {
                    seenMarker = 1
                    lenVal = input.y(serialDesc, 0)
                } else {
                    // input.k returns -1 when all fields have been read
                    while (true) {
                        // Any index other than 0 or -1 ends decoding with UnknownFieldException.
                        // For example, an index of 2 would throw before any object is built.
                        when (val bindex = input.k(serialDesc)) {
                            0 -> {
                                lenVal = input.y(serialDesc, 0)
                                seenMarker = seenMarker or (1 shl 0)
                            }
                            -1 -> break
                            else -> throw UnknownFieldException(bindex)
                        }
                    }
                }

                input.c(serialDesc)
                // Goes through the deprecated marker constructor rather than the primary one so
                // the seen bits are checked. An empty input leaves seenMarker at 0, and 0 and 1 =
                // 0 ≠ 1, so it throws.
                return TitleObject(
                    seenMarker,
                    lenVal,
                    null
                )
            }

            override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: TitleObject) {
                val serialDesc = descriptor
                val output = encoder.b(serialDesc)
                TitleObject.write(value, output, serialDesc)
                output.c(serialDesc)
            }

            /**
             * Has one entry per descriptor index. It is non-nullable here because length is a
             * plain Int.
             */
            override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
                IntSerializer
            )

        }

        @Suppress(
            "DEPRECATION_ERROR",
            "UNUSED_PARAMETER"
        )
        @Deprecated(
            level = DeprecationLevel.ERROR,
            message = "This synthesized declaration should not be used directly"
        )
        /**
         * Example: seen1 = 1 gives 1 and 1 = 1 and builds TitleObject(length). seen1 = 0 fails the
         * check. The marker argument is ignored.
         */
        constructor(seen1: Int, length: Int, serializationConstructorMarker: SerializationConstructorMarker?) : this(length) {
            if (1 != (seen1 and 1)) throwMissingFieldException(seen1, 1, TitleObjectSerializer.descriptor)
        }
    }

    /**
     * type is required, while the four pixel dimensions are nullable and default to null. They are
     * serialized under the shorter keys "w", "h", "hmin" and "wmin".
     */
    public class ImageObject(
        /**
         * Type ID of image element supported by the publisher.
         */
        @JvmField
        public var type: Byte,
        /**
         * Width of the image in pixels.
         */
        @JvmField
        public var width: Int? = null,
        /**
         * Height of the image in pixels.
         */
        @JvmField
        public var height: Int? = null,
        /**
         * Minimum height of the image in pixels.
         */
        @JvmField
        public var minHeight: Int? = null,
        /**
         * Minimum width of the image in pixels.
         */
        @JvmField
        public var minWidth: Int? = null,
    ) {
        public companion object {
            public fun serializer(): kotlinx.serialization.KSerializer<ImageObject> = ImageObjectSerializer

            @JvmStatic
            public fun write(self: ImageObject, output: kotlinx.serialization.encoding.CompositeEncoder, serialDesc: kotlinx.serialization.descriptors.SerialDescriptor) {
                // type goes out at index 0 every time. Indices 1 to 4 follow the rule below.
                output.D(serialDesc, 0, self.type)
                // An optional dimension is written when it is non-null or when output.l returns
                // true for its index. For example, width 300 is written, while a null width is
                // written only if output.l(serialDesc, 1) is true.
                if (output.l(serialDesc, 1) || self.width != null)
                    output.t(serialDesc, 1, IntSerializer, self.width)
                if (output.l(serialDesc, 2) || self.height != null)
                    output.t(serialDesc, 2, IntSerializer, self.height)
                if (output.l(serialDesc, 3) || self.minHeight != null)
                    output.t(serialDesc, 3, IntSerializer, self.minHeight)
                if (output.l(serialDesc, 4) || self.minWidth != null)
                    output.t(serialDesc, 4, IntSerializer, self.minWidth)
            }
        }

        object ImageObjectSerializer : GeneratedSerializer<ImageObject> {
            /**
             * The boolean after each name is false exactly for type, the only field whose bit the
             * marker constructor requires. The count 5 matches indices 0 to 4.
             */
            override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("com.adsbynimbus.fenvavex.request.Asset.ImageObject", this, 5).apply {
                k("type", false)
                k("w", true)
                k("h", true)
                k("hmin", true)
                k("wmin", true)
            }

            @Suppress("DEPRECATION_ERROR")
            override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ImageObject {
                val serialDesc = descriptor

                val input: kotlinx.serialization.encoding.CompositeDecoder = decoder.b(serialDesc)
                var seenMarker = 0
                // These starting values are kept only for indices never read. A missing type
                // leaves bit 0 clear, so construction throws and the 0 is never used.
                var typeVal = 0.toByte()
                var wVal = null as Int?
                var hVal = null as Int?
                var hminVal = null as Int?
                var wminVal = null as Int?

                if (input.q()) {
                    // This path reads all five indices in order, passing null as the previous
                    // value for the nullable ones. It then sets the marker to 31, which is bits 0
                    // through 4, so every field counts as present.
                    typeVal = input.j(serialDesc, 0)
                    wVal = input.G(serialDesc, 1, IntSerializer, null)
                    hVal = input.G(serialDesc, 2, IntSerializer, null)
                    hminVal = input.G(serialDesc, 3, IntSerializer, null)
                    wminVal = input.G(serialDesc, 4, IntSerializer, null)
                    seenMarker = 31
                } else {
                    // input.k returns -1 when all fields have been read
                    while (true) {
                        when (val bindex = input.k(serialDesc)) {
                            0 -> {
                                typeVal = input.j(serialDesc, 0)
                                seenMarker = seenMarker or (1 shl 0)
                            }
                            1 -> {
                                // Each optional case passes the current local as the last argument
                                // of input.G. It sets that index's bit even when the decoded value
                                // is null.
                                wVal = input.G(serialDesc, 1, IntSerializer, wVal)
                                seenMarker = seenMarker or (1 shl 1)
                            }
                            2 -> {
                                hVal = input.G(serialDesc, 2, IntSerializer, hVal)
                                seenMarker = seenMarker or (1 shl 2)
                            }
                            3 -> {
                                hminVal = input.G(serialDesc, 3, IntSerializer, hminVal)
                                seenMarker = seenMarker or (1 shl 3)
                            }
                            4 -> {
                                wminVal = input.G(serialDesc, 4, IntSerializer, wminVal)
                                seenMarker = seenMarker or (1 shl 4)
                            }
                            -1 -> break
                            else -> throw UnknownFieldException(bindex)
                        }
                    }
                }

                input.c(serialDesc)
                // Example: input with only "type" and "h" yields seenMarker = 1 or 4 = 5. The
                // constructor keeps h, nulls the other dimensions, and passes the bit-0 check.
                return ImageObject(
                    seenMarker,
                    typeVal,
                    wVal,
                    hVal,
                    hminVal,
                    wminVal,
                    null
                )
            }

            override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ImageObject) {
                val serialDesc = descriptor
                val output = encoder.b(serialDesc)
                ImageObject.write(value, output, serialDesc)
                output.c(serialDesc)
            }

            /**
             * Entries follow descriptor order. Index 0 uses l_2.a, the same entry used for the
             * Byte fields of DataObject and Asset. Indices 1 to 4 are nullable to match the Int?
             * properties.
             */
            override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
                l_2.a,
                IntSerializer.nullable,
                IntSerializer.nullable,
                IntSerializer.nullable,
                IntSerializer.nullable
            )

        }

        @Suppress(
            "DEPRECATION_ERROR",
            "UNUSED_PARAMETER"
        )
        @Deprecated(
            level = DeprecationLevel.ERROR,
            message = "This synthesized declaration should not be used directly"
        )
        /**
         * Bits 2, 4, 8 and 16 decide whether w, h, hmin and wmin are kept or replaced by null.
         * Example: seen1 = 17 keeps type and wmin and nulls w, h and hmin.
         */
        constructor(
            seen1: Int,
            type: Byte,
            w: Int?,
            h: Int?,
            hmin: Int?,
            wmin: Int?,
            serializationConstructorMarker: SerializationConstructorMarker?
        ) : this(
            type,
            if (seen1 and 2 == 0) null else w,
            if (seen1 and 4 == 0) null else h,
            if (seen1 and 8 == 0) null else hmin,
            if (seen1 and 16 == 0) null else wmin
        ) {
            // This is checked after delegation, so a missing type throws even though the primary
            // constructor already ran with the placeholder byte.
            if (1 != (seen1 and 1)) throwMissingFieldException(seen1, 1, ImageObjectSerializer.descriptor)
        }
    }

    /**
     * All four fields are optional, with defaults of mimes null, minDuration 0, maxDuration 60 and
     * protocols null. No field causes a missing-field error.
     */
    public class VideoObject(
        /**
         * Content MIME types supported.
         */
        @JvmField
        public var mimes: Array<String>? = null,
        /**
         * Minimum video ad duration in seconds.
         */
        @JvmField
        public var minDuration: Int = 0,
        /**
         * Maximum video ad duration in seconds.
         */
        @JvmField
        public var maxDuration: Int = 60,
        /**
         * Supported video protocols.
         */
        @JvmField
        public var protocols: ByteArray? = null
    ) {
        /**
         * Only index 0 needs an entry, the ReferenceArraySerializer for Array<String>. The Int
         * indices are written with direct calls, and protocols uses k_2.c inline. write,
         * deserialize and childSerializers all read slot 0 from here.
         */
        public companion object {
            @JvmField
            public val serializers: Array<kotlinx.serialization.KSerializer<*>?> =
                arrayOf(
                    ReferenceArraySerializer(String::class, StringSerializer),
                    null,
                    null,
                    null
                )

            public fun serializer(): kotlinx.serialization.KSerializer<VideoObject> = VideoObjectSerializer

            @JvmStatic
            @Suppress("UNCHECKED_CAST")
            public fun write(self: VideoObject, output: kotlinx.serialization.encoding.CompositeEncoder, serialDesc: kotlinx.serialization.descriptors.SerialDescriptor) {
                // Each field is skipped when it equals its constructor default, unless output.l
                // returns true for that index.
                val serializers = VideoObject.serializers
                if (output.l(serialDesc, 0) || self.mimes != null)
                    output.t(serialDesc, 0, serializers[0] as kotlinx.serialization.KSerializer<Array<String>>, self.mimes)
                if (output.l(serialDesc, 1) || self.minDuration != 0)
                    output.A(serialDesc, 1, self.minDuration)
                // The 60 here must match both the primary default and the value the marker
                // constructor restores. Otherwise a skipped maxDuration would decode to a
                // different number.
                if (output.l(serialDesc, 2) || self.maxDuration != 60)
                    output.A(serialDesc, 2, self.maxDuration)
                if (output.l(serialDesc, 3) || self.protocols != null)
                    // protocols is written through k_2.c, the same object deserialize uses at
                    // index 3.
                    output.t(serialDesc, 3, k_2.c, self.protocols)
            }
        }

        object VideoObjectSerializer : GeneratedSerializer<VideoObject> {
            /**
             * All four names carry true, matching a marker constructor that substitutes defaults
             * and never throws.
             */
            override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("com.adsbynimbus.fenvavex.request.Asset.VideoObject", this, 4).apply {
                k("mimes", true)
                k("minduration", true)
                k("maxduration", true)
                k("protocols", true)
            }

            @Suppress("DEPRECATION_ERROR", "UNCHECKED_CAST")
            override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): VideoObject {
                val serialDesc = descriptor

                val input: kotlinx.serialization.encoding.CompositeDecoder = decoder.b(serialDesc)
                val serializers = VideoObject.serializers
                var seenMarker = 0
                // These locals start at null or 0. maxdurationVal begins at 0, but when bit 2
                // stays clear the constructor uses 60 instead, so the 0 never reaches the object.
                var protocolsVal = null as ByteArray?
                var mimesVal = null as Array<String>?
                var mindurationVal = 0
                var maxdurationVal = 0

                if (input.q()) {
                    // A marker of 15 sets bits 0 through 3, so the constructor keeps every value
                    // read here, including a decoded 0 for maxduration.
                    seenMarker = 15
                    mimesVal = input.G(serialDesc, 0, serializers[0] as kotlinx.serialization.KSerializer<Array<String>>, null)
                    mindurationVal = input.y(serialDesc, 1)
                    maxdurationVal = input.y(serialDesc, 2)
                    protocolsVal = input.G(serialDesc, 3, k_2.c, null)
                } else {
                    // input.k returns -1 when all fields have been read
                    while (true) {
                        when (val bindex = input.k(serialDesc)) {
                            0 -> {
                                mimesVal = input.G(serialDesc, 0, serializers[0] as kotlinx.serialization.KSerializer<Array<String>>, mimesVal)
                                seenMarker = seenMarker or (1 shl 0)
                            }
                            1 -> {
                                mindurationVal = input.y(serialDesc, 1)
                                seenMarker = seenMarker or (1 shl 1)
                            }
                            2 -> {
                                maxdurationVal = input.y(serialDesc, 2)
                                seenMarker = seenMarker or (1 shl 2)
                            }
                            3 -> {
                                protocolsVal = input.G(serialDesc, 3, k_2.c, protocolsVal)
                                seenMarker = seenMarker or (1 shl 3)
                            }
                            -1 -> break
                            else -> throw UnknownFieldException(bindex)
                        }
                    }
                }

                input.c(serialDesc)
                // Example: input with only "maxduration": 30 gives seenMarker = 4 and builds
                // VideoObject(null, 0, 30, null). An empty input gives seenMarker = 0 and
                // maxDuration 60.
                return VideoObject(
                    seenMarker,
                    mimesVal,
                    mindurationVal,
                    maxdurationVal,
                    protocolsVal,
                    null
                )
            }

            override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: VideoObject) {
                val serialDesc = descriptor
                val output = encoder.b(serialDesc)
                VideoObject.write(value, output, serialDesc)
                output.c(serialDesc)
            }

            @Suppress("UNCHECKED_CAST")
            override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
                (VideoObject.serializers[0] as kotlinx.serialization.KSerializer<Array<String>>).nullable,
                IntSerializer,
                IntSerializer,
                k_2.c.nullable
            )

        }

        @Suppress(
            "DEPRECATION_ERROR",
            "UNUSED_PARAMETER"
        )
        @Deprecated(
            level = DeprecationLevel.ERROR,
            message = "This synthesized declaration should not be used directly"
        )
        /**
         * Bit 1 selects mimes, 2 minduration, 4 maxduration and 8 protocols. Each clear bit
         * substitutes the same default as the primary constructor.
         */
        constructor(
            seen1: Int,
            mimes: Array<String>?,
            minduration: Int,
            maxduration: Int,
            protocols: ByteArray?,
            serializationConstructorMarker: SerializationConstructorMarker?
        ) : this(
            if (1 and seen1 == 0) null else mimes,
            if (seen1 and 2 == 0) 0 else minduration,
            if (seen1 and 4 == 0) 60 else maxduration,
            if (seen1 and 8 == 0) null else protocols
        )
    }

    /**
     * Both type and len are required. The marker constructor throws unless bits 0 and 1 are both
     * set.
     */
    public class DataObject(
        @JvmField
        public var type: Byte,
        /**
         * Maximum length of the text in the asset.
         */
        @JvmField
        public var len: Int
    ) {
        public companion object {
            public fun serializer(): kotlinx.serialization.KSerializer<DataObject> = DataObjectSerializer

            @JvmStatic
            public fun write(self: DataObject, output: kotlinx.serialization.encoding.CompositeEncoder, serialDesc: kotlinx.serialization.descriptors.SerialDescriptor) {
                // Both fields are written on every call, because neither has a default that would
                // allow skipping.
                output.D(serialDesc, 0, self.type)
                output.A(serialDesc, 1, self.len)
            }
        }

        object DataObjectSerializer : GeneratedSerializer<DataObject> {
            /**
             * The count 2 matches indices 0 and 1. Both names carry false, consistent with both
             * bits being required.
             */
            override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("com.adsbynimbus.fenvavex.request.Asset.DataObject", this, 2).apply {
                k("type", false)
                k("len", false)
            }

            @Suppress("DEPRECATION_ERROR")
            override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): DataObject {
                val serialDesc = descriptor

                val input: kotlinx.serialization.encoding.CompositeDecoder = decoder.b(serialDesc)
                var seenMarker = 0
                var typeVal = 0.toByte()
                var lenVal = 0

                if (input.q()) {
                    typeVal = input.j(serialDesc, 0)
                    lenVal = input.y(serialDesc, 1)
                    // A marker of 3 sets bits 0 and 1, satisfying the check in the marker
                    // constructor.
                    seenMarker = 3
                } else {
                    // input.k returns -1 when all fields have been read
                    while (true) {
                        when (val bindex = input.k(serialDesc)) {
                            0 -> {
                                typeVal = input.j(serialDesc, 0)
                                seenMarker = seenMarker or (1 shl 0)
                            }
                            1 -> {
                                lenVal = input.y(serialDesc, 1)
                                seenMarker = seenMarker or (1 shl 1)
                            }
                            -1 -> break
                            else -> throw UnknownFieldException(bindex)
                        }
                    }
                }

                input.c(serialDesc)
                // Example: input with only "type" gives seenMarker = 1. Since 1 and 3 = 1 ≠ 3, the
                // constructor throws, so len is never taken from its 0 placeholder.
                return DataObject(
                    seenMarker,
                    typeVal,
                    lenVal,
                    null
                )
            }

            override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: DataObject) {
                val serialDesc = descriptor
                val output = encoder.b(serialDesc)
                DataObject.write(value, output, serialDesc)
                output.c(serialDesc)
            }

            /**
             * Index 0 uses l_2.a, as in the other Byte-typed type field. Index 1 is a plain
             * IntSerializer because len is non-nullable.
             */
            override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
                l_2.a,
                IntSerializer
            )

        }

        @Suppress(
            "DEPRECATION_ERROR",
            "UNUSED_PARAMETER"
        )
        @Deprecated(
            level = DeprecationLevel.ERROR,
            message = "This synthesized declaration should not be used directly"
        )
        constructor(
            seen1: Int,
            type: Byte,
            len: Int,
            serializationConstructorMarker: SerializationConstructorMarker?
        ) : this(type, len) {
            // The mask 3 covers both required bits. seen1 = 2 (only len) fails, just as seen1 = 1
            // does.
            if (3 != (seen1 and 3)) throwMissingFieldException(seen1, 3, DataObjectSerializer.descriptor)
        }
    }

    /**
     * This array has seven slots matching the descriptor. Only index 2 is filled, with a
     * LinkedHashMapSerializer for the string-to-string ext map. Nested objects and primitives are
     * referenced directly where used.
     */
    public companion object {
        @JvmField
        public val serializers: Array<kotlinx.serialization.KSerializer<*>?> =
            arrayOf(
                null, null,
                LinkedHashMapSerializer(StringSerializer, StringSerializer),
                null,
                null,
                null,
                null
            )

        public fun serializer(): kotlinx.serialization.KSerializer<Asset> = AssetSerializer

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun write(self: Asset, output: kotlinx.serialization.encoding.CompositeEncoder, serialDesc: kotlinx.serialization.descriptors.SerialDescriptor) {
            val serializers = Asset.serializers
            output.A(serialDesc, 0, self.assetId)
            output.D(serialDesc, 1, self.required)
            if (output.l(serialDesc, 2) || self.ext != null)
                // The unchecked cast matches slot 2 of serializers. Moving ext to another index
                // requires changing that slot, this call, deserialize and childSerializers
                // together.
                output.t(serialDesc, 2, serializers[2] as kotlinx.serialization.KSerializer<Map<String, String>>, self.ext)
            if (output.l(serialDesc, 3) || self.title != null)
                output.t(serialDesc, 3, TitleObject.TitleObjectSerializer, self.title)
            if (output.l(serialDesc, 4) || self.img != null)
                output.t(serialDesc, 4, ImageObject.ImageObjectSerializer, self.img)
            if (output.l(serialDesc, 5) || self.video != null)
                output.t(serialDesc, 5, VideoObject.VideoObjectSerializer, self.video)
            if (output.l(serialDesc, 6) || self.data != null)
                output.t(serialDesc, 6, DataObject.DataObjectSerializer, self.data)
        }
    }

    @Suppress(
        "DEPRECATION_ERROR",
        "UNUSED_PARAMETER"
    )
    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "This synthesized declaration should not be used directly"
    )
    /**
     * Bits 4, 8, 16, 32 and 64 choose whether ext, title, img, video and data are kept or replaced
     * by null. Example: seen1 = 67 (1 + 2 + 64) keeps id, required and data and nulls the rest.
     */
    constructor(
        seen1: Int,
        id: Int,
        required: Byte,
        ext: Map<String, String>?,
        title: TitleObject?,
        img: ImageObject?,
        video: VideoObject?,
        data: DataObject?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        id,
        required,
        if (seen1 and 4 == 0) null else ext,
        if (seen1 and 8 == 0) null else title,
        if (seen1 and 16 == 0) null else img,
        if (seen1 and 32 == 0) null else video,
        if (seen1 and 64 == 0) null else data
    ) {
        // Example: seen1 = 5 (id and ext) gives 5 and 3 = 1, which is not 3, so decoding fails
        // because "required" is missing.
        if (seen1 and 3 != 3) {
            throwMissingFieldException(seen1, 3, AssetSerializer.descriptor)
        }
    }

    object AssetSerializer : GeneratedSerializer<Asset> {
        /**
         * The count 7 matches indices 0 to 6. Only "id" and "required" carry false, the two fields
         * whose bits the marker constructor requires.
         */
        override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("com.adsbynimbus.fenvavex.request.Asset", this, 7).apply {
            k("id", false)
            k("required", false)
            k("ext", true)
            k("title", true)
            k("img", true)
            k("video", true)
            k("data", true)
        }

        @Suppress("DEPRECATION_ERROR", "UNCHECKED_CAST")
        override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Asset {
            val serialDesc = descriptor

            val input: kotlinx.serialization.encoding.CompositeDecoder = decoder.b(serialDesc)
            val serializers = Asset.serializers
            // Placeholders such as idVal = 0 survive only into a constructor call that will throw,
            // because bits 0 and 1 are then clear.
            var seenMarker = 0
            var idVal = 0
            var requiredVal = 0.toByte()
            var extVal = null as Map<String, String>?
            var titleVal = null as TitleObject?
            var imgVal = null as ImageObject?
            var videoVal = null as VideoObject?
            var dataVal = null as DataObject?

            if (input.q()) {
                // This path reads all seven indices in order and sets seenMarker to 127, which is
                // bits 0 through 6. Every nullable field is kept as decoded, including null.
                idVal = input.y(serialDesc, 0)
                requiredVal = input.j(serialDesc, 1)
                extVal = input.G(serialDesc, 2, serializers[2] as kotlinx.serialization.KSerializer<Map<String, String>>, null)
                titleVal = input.G(serialDesc, 3, TitleObject.TitleObjectSerializer, null)
                imgVal = input.G(serialDesc, 4, ImageObject.ImageObjectSerializer, null)
                videoVal = input.G(serialDesc, 5, VideoObject.VideoObjectSerializer, null)
                dataVal = input.G(serialDesc, 6, DataObject.DataObjectSerializer, null)
                seenMarker = 127
            } else {
                // input.k returns -1 when all fields have been read
                while (true) {
                    // Indices may arrive in any order. Each case sets only its own bit, and a
                    // repeated index overwrites the local while leaving the bit set.
                    when (val bindex = input.k(serialDesc)) {
                        0 -> {
                            idVal = input.y(serialDesc, 0)
                            seenMarker = seenMarker or (1 shl 0)
                        }
                        1 -> {
                            requiredVal = input.j(serialDesc, 1)
                            seenMarker = seenMarker or (1 shl 1)
                        }
                        2 -> {
                            // ext is decoded with the same slot-2 serializer that write uses, so
                            // both directions handle the map identically.
                            extVal = input.G(serialDesc, 2, serializers[2] as kotlinx.serialization.KSerializer<Map<String, String>>, extVal)
                            seenMarker = seenMarker or (1 shl 2)
                        }
                        3 -> {
                            // A nested title is decoded with TitleObjectSerializer. A missing
                            // "len" inside it fails the whole Asset decode.
                            titleVal =
                                input.G(serialDesc, 3, TitleObject.TitleObjectSerializer, titleVal)
                            seenMarker = seenMarker or (1 shl 3)
                        }
                        4 -> {
                            imgVal = input.G(serialDesc, 4, ImageObject.ImageObjectSerializer, imgVal)
                            seenMarker = seenMarker or (1 shl 4)
                        }
                        5 -> {
                            videoVal =
                                input.G(serialDesc, 5, VideoObject.VideoObjectSerializer, videoVal)
                            seenMarker = seenMarker or (1 shl 5)
                        }
                        6 -> {
                            dataVal = input.G(serialDesc, 6, DataObject.DataObjectSerializer, dataVal)
                            seenMarker = seenMarker or (1 shl 6)
                        }
                        -1 -> break
                        else -> throw UnknownFieldException(bindex)
                    }
                }
            }

            input.c(serialDesc)
            // The deprecated marker constructor receives the mask, so required-field checks and
            // null substitution happen here, not in this method.
            return Asset(
                seenMarker,
                idVal,
                requiredVal,
                extVal,
                titleVal,
                imgVal,
                videoVal,
                dataVal,
                null
            )
        }

        /**
         * Uses the same sequence as the nested serializers: get the encoder from encoder.b,
         * delegate to the companion write, then call output.c.
         */
        override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Asset) {
            val serialDesc = descriptor
            val output = encoder.b(serialDesc)
            Asset.write(value, output, serialDesc)
            output.c(serialDesc)
        }

        /**
         * Entries follow descriptor order. Indices 2 to 6 are wrapped with nullable to match the
         * nullable properties. Index 0 is a plain IntSerializer for assetId, and index 1 uses
         * l_2.a for the Byte required field.
         */
        @Suppress("UNCHECKED_CAST")
        override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
            IntSerializer,
            l_2.a,
            (Asset.serializers[2] as kotlinx.serialization.KSerializer<Map<String, String>>).nullable,
            TitleObject.TitleObjectSerializer.nullable,
            ImageObject.ImageObjectSerializer.nullable,
            VideoObject.VideoObjectSerializer.nullable,
            DataObject.DataObjectSerializer.nullable
        )

    }
}
