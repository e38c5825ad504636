@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bumptech.glide

import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.os.RemoteException
import android.support.v4.media.session.g_2
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import client.AbstractClientBuilder
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.internal.maps.o_2
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.RuntimeRemoteException
import decoder.InputBuffer
import gmsbase.ApiHandler
import gmsbase.BinderProxyBase
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.collections.EmptyList
import kotlin.collections.builders.ListBuilder
import kotlinx.coroutines.j0_2
import kotlinx.coroutines.suspendCancellableCoroutine
import maps.stub.CameraUpdateFactoryProxy
import mediautil.Util
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import remote.BitmapDescriptorStub
import taskawait.DirectExecutor
import taskawait.ResumeListener
import tasks.ResultTask
import tasks.ResultTaskImpl
import unnamed.ComposeUtils

/**
 * Subclasses supply v; u checks the input buffer and decides whether v runs at all.
 */
abstract class c_2 {

    abstract fun v(inputBuffer: InputBuffer, buffer: ByteBuffer): Metadata?

    fun u(inputBuffer: InputBuffer): Metadata? {
        val buffer = inputBuffer.data!!
        j0_2.b(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        if (inputBuffer.hasFlag(Int.MIN_VALUE)) {
            return null
        } else {
            return v(inputBuffer, buffer)
        }
    }

    companion object {

        /**
         * Caches whether the watch feature is present; stays null until B first runs.
         */
        @JvmField
        var a: Boolean? = null

        /**
         * Caches C's feature answer; filled on C's first call.
         */
        @JvmField
        var b_2: Boolean? = null

        @JvmField
        var c: Boolean? = null

        @JvmField
        var d_2: Boolean? = null

        /**
         * Binder proxy that G sends camera positions through; G throws if it is still null.
         */
        @JvmField
        var e_2: CameraUpdateFactoryProxy? = null

        /**
         * Wraps one element in a one-element list; H uses it for single-item lists.
         */
        @JvmStatic
        fun D(element: Any?): List<Any?> {
            return Collections.singletonList(element)
        }

        /**
         * Returns a view over the vararg array when it has elements, so no copy is made; an empty
         * call yields the shared EmptyList.
         */
        @JvmStatic
        fun E(vararg elements: Any?): List<Any?> {
            return if (elements.size > 0) elements.asList() else EmptyList
        }

        /**
         * Index range of the collection; an empty collection gives 0..-1, which iterates nothing.
         */
        @JvmStatic
        fun y(collection: Collection<*>): IntRange {
            return IntRange(0, collection.size - 1)
        }

        /**
         * Last valid index, or -1 for an empty list.
         */
        @JvmStatic
        fun z(list: List<*>): Int {
            return list.size - 1
        }

        /**
         * Returns a new mutable ArrayList holding the elements, or an empty ArrayList; b does the
         * same.
         */
        @JvmStatic
        fun F(vararg elements: Any?): ArrayList<Any?> {
            return if (elements.isEmpty()) ArrayList() else ArrayList(ArrayAsCollection(elements, true))
        }

        @JvmStatic
        fun w(): EmptyList {
            return EmptyList
        }

        @JvmStatic
        fun t(): ListBuilder<Any?> {
            return ListBuilder<Any?>()
        }

        /**
         * Formats a color as an rgba string with alpha scaled to 0..1 at three decimals; Locale.US
         * keeps the decimal point a dot. Example: 0x80FF0000 gives red 255, green 0, blue 0 and
         * alpha 128/255 = 0.50196, so "rgba(255,0,0,0.502)".
         */
        @JvmStatic
        fun P(color: Int): String {
            val args = arrayOf<Any>(
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color) / 255.0
            )
            val sdkInt = Util.SDK_INT
            return "rgba(%d,%d,%d,%.3f)".format(Locale.US, *args)
        }

        /** Replaces an exclusive span covering exactly the same range with [span]. */
        @JvmStatic
        fun a(
            spannable: SpannableStringBuilder,
            span: Any,
            start: Int,
            end: Int
        ) {
            // getSpans returns spans of the same class that touch the range; only those with
            // exactly these bounds and the exclusive flag are removed, so others stay and stack
            // with the new span.
            val spans = spannable.getSpans(start, end, span.javaClass)
            for (existingSpan in spans) {
                if (spannable.getSpanStart(existingSpan) == start &&
                    spannable.getSpanEnd(existingSpan) == end &&
                    spannable.getSpanFlags(existingSpan) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    spannable.removeSpan(existingSpan)
                }
            }
            spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Clears the slot only when index is below the array size; larger indices are ignored.
         */
        @JvmStatic
        fun M(index: Int, array: Array<Any?>) {
            if (index < array.size) array[index] = null
        }

        /**
         * Queries the package manager only on the first call; later calls return the cached value
         * even for another context.
         */
        @JvmStatic
        fun B(context: Context): Boolean {
            val pm = context.packageManager
            if (a == null) {
                a = pm.hasSystemFeature("android.hardware.type.watch")
            }
            return a!!
        }

        @JvmStatic
        fun C(context: Context): Boolean {
            // Fills the watch cache as a side effect before its own lookup; B's return value is
            // not used.
            B(context)
            if (b_2 == null) {
                b_2 = context.packageManager.hasSystemFeature("cn.google")
            }
            return b_2!!
        }

        @JvmStatic
        fun b(vararg elements: Any?): ArrayList<Any?> {
            return if (elements.isEmpty()) ArrayList() else ArrayList(ArrayAsCollection(elements, true))
        }

        /**
         * True only when the parser is on a start tag whose name equals tagName; end tags and text
         * events give false.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun A(parser: XmlPullParser, tagName: String?): Boolean {
            return parser.eventType == XmlPullParser.START_TAG &&
                    parser.name == tagName
        }

        /**
         * Linear scan of the current element's attributes; returns the first match's value, or
         * null when none matches.
         */
        @JvmStatic
        fun x(
            parser: XmlPullParser,
            attributeName: String?
        ): String? {
            val attributeCount = parser.attributeCount
            for (i in 0 until attributeCount) {
                if (parser.getAttributeName(i) == attributeName) {
                    return parser.getAttributeValue(i)
                }
            }
            return null
        }

        /**
         * Sends cameraPosition through the e_2 proxy and wraps the returned binder in a g_2. A
         * null position throws NullPointerException before any binder work.
         */
        @JvmStatic
        fun G(cameraPosition: CameraPosition?): g_2 {
            if (cameraPosition == null) {
                throw NullPointerException("cameraPosition must not be null")
            }
            try {
                val factory: BinderProxyBase? = e_2
                q(factory, "CameraUpdateFactory is not initialized")
                // The request parcel gets the position written by o_2.c and is sent with
                // transaction code 7; the reply parcel is recycled once its binder has been read.
                val obtain = factory!!.obtainData()
                o_2.c(obtain, cameraPosition)
                val parcel = factory.transact(obtain, 7)
                val asInterface = BitmapDescriptorStub.asInterface(parcel.readStrongBinder())
                parcel.recycle()
                return g_2(asInterface)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        /** Awaits the task's result without blocking, resuming once it completes. */
        @JvmStatic
        suspend fun c(task: ResultTask): Any? {
            // For a finished task the exception is checked before cancellation, so a failed task
            // throws its own exception; the canceled flag is read through a cast, so the task must
            // be a ResultTaskImpl here.
            if (task.isComplete()) {
                val exception = task.getException()
                if (exception != null) {
                    throw exception
                }
                if ((task as ResultTaskImpl).canceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.getResult()
            } else {
                // An unfinished task suspends the coroutine; a ResumeListener holding the
                // continuation is registered with DirectExecutor for the task's completion.
                return suspendCancellableCoroutine<Any?> { continuation ->
                    task.addOnCompleteListener(DirectExecutor.INSTANCE, ResumeListener(continuation))
                }
            }
        }

        /**
         * Binary search over list[fromIndex, toIndex) with comparison, which must return negative
         * when an element sorts before the target. Returns the found index or -(insertion point +
         * 1). Example: for [1,3,5] and target 4, mid 1 sets low to 2, mid 2 sets high to 1, so the
         * result is -3.
         */
        @JvmStatic
        fun d(fromIndex: Int, toIndex: Int, list: List<Any?>, comparison: (Any?) -> Int): Int {
            I(list.size, fromIndex, toIndex)

            var low = fromIndex
            var high = toIndex - 1
            while (low <= high) {
                val mid = (low + high) ushr 1 // safe from overflows
                val cmp = comparison(list[mid])
                if (cmp < 0) {
                    low = mid + 1
                } else if (cmp > 0) {
                    high = mid - 1
                } else {
                    return mid // key found
                }
            }
            return -(low + 1) // key not found
        }

        /**
         * Same search as d over the whole list, ordering each element against element by
         * compareValues; the list must be sorted by that order.
         */
        @JvmStatic
        fun e(list: List<Any?>, element: Comparable<*>?): Int {
            val size = list.size
            I(list.size, 0, size)

            var low = 0
            var high = size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val cmp = AbstractClientBuilder.compareValues(list[mid] as Comparable<*>?, element)
                if (cmp < 0) {
                    low = mid + 1
                } else if (cmp > 0) {
                    high = mid - 1
                } else {
                    return mid // element was found
                }
            }
            return -(low + 1) // element was not found
        }

        /**
         * f, g and h throw IllegalArgumentException when condition is false; h turns a null
         * message into the text "null".
         */
        @JvmStatic
        fun f(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun g(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun h(condition: Boolean, message: String?) {
            if (!condition) {
                throw IllegalArgumentException(message.toString())
            }
        }

        /**
         * The message is formatted only on failure, so passing checks cost no formatting.
         */
        @JvmStatic
        fun i(condition: Boolean, messageTemplate: String, vararg messageArgs: Any?) {
            if (!condition) {
                throw IllegalArgumentException(String.format(messageTemplate, *messageArgs))
            }
        }

        /**
         * Requires the caller to run on the handler's looper, compared by identity; the error
         * names both threads, using "null current looper" for a thread without a looper.
         */
        @JvmStatic
        fun j(handler: ApiHandler) {
            val looper = Looper.myLooper()
            if (looper !== handler.looper) {
                val current = if (looper != null) looper.thread.name else "null current looper"
                throw IllegalStateException(
                    ComposeUtils.concatFive(
                        "Must be called on ",
                        handler.looper.thread.name,
                        " thread, but got ",
                        current,
                        "."
                    )
                )
            }
        }

        /**
         * Throws unless called on the main thread; o is the opposite check.
         */
        @JvmStatic
        fun k(errorMessage: String?) {
            if (Looper.getMainLooper() !== Looper.myLooper()) {
                throw IllegalStateException(errorMessage)
            }
        }

        /**
         * Both l and m reject null as well as empty strings, since TextUtils.isEmpty treats them
         * alike.
         */
        @JvmStatic
        fun l(errorMessage: String?, string: String?) {
            if (TextUtils.isEmpty(string)) {
                throw IllegalArgumentException(errorMessage)
            }
        }

        @JvmStatic
        fun m(string: String?) {
            if (TextUtils.isEmpty(string)) {
                throw IllegalArgumentException("Given String is empty or null")
            }
        }

        /**
         * A thread without a looper passes; only a looper thread named "GoogleApiHandler" is
         * rejected.
         */
        @JvmStatic
        fun n() {
            val myLooper = Looper.myLooper()
            if (myLooper != null && myLooper.thread.name == "GoogleApiHandler") {
                throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
            }
        }

        @JvmStatic
        fun o(errorMessage: String?) {
            if (Looper.getMainLooper() === Looper.myLooper()) {
                throw IllegalStateException(errorMessage)
            }
        }

        /**
         * p, q and r throw NullPointerException for a null reference and differ only in message; q
         * lets the caller supply it.
         */
        @JvmStatic
        fun p(reference: Any?) {
            if (reference == null) {
                throw NullPointerException("Argument must not be null")
            }
        }

        @JvmStatic
        fun q(reference: Any?, errorMessage: String?) {
            if (reference == null) {
                throw NullPointerException(errorMessage)
            }
        }

        @JvmStatic
        fun r(reference: Any?) {
            if (reference == null) {
                throw NullPointerException("null reference")
            }
        }

        /**
         * Throws IllegalStateException with the message's text when condition is false.
         */
        @JvmStatic
        fun s(condition: Boolean, errorMessage: String?) {
            if (!condition) {
                throw IllegalStateException(errorMessage.toString())
            }
        }

        /**
         * Rounds to the nearest Int, saturating instead of overflowing: 3.0E9 gives Int.MAX_VALUE,
         * -3.0E9 gives Int.MIN_VALUE, 2.5 gives 3 and -2.5 gives -2 because Math.round rounds
         * halves up.
         */
        @JvmStatic
        fun J(value: Double): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            if (value > 2.147483647E9) {
                return Int.MAX_VALUE
            }
            if (value < -2.147483648E9) {
                return Int.MIN_VALUE
            }
            return Math.round(value).toInt()
        }

        /**
         * Math.round on a Float already clamps to the Int range, so only NaN needs an explicit
         * check.
         */
        @JvmStatic
        fun K(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        /**
         * Math.round on a Double clamps to the Long range; NaN is rejected instead of becoming 0.
         */
        @JvmStatic
        fun L(value: Double): Long {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        /**
         * Checks run in order, so fromIndex above toIndex is reported as IllegalArgumentException
         * even when fromIndex is also negative; size 5 with range 2..7 fails the last check with
         * IndexOutOfBoundsException, while toIndex equal to size passes because the end is
         * exclusive.
         */
        @JvmStatic
        fun I(size: Int, fromIndex: Int, toIndex: Int) {
            when {
                fromIndex > toIndex -> {
                    throw IllegalArgumentException(
                        androidx.compose.material3.c_2.o(
                            "fromIndex (", fromIndex, ") is greater than toIndex (", toIndex, ")."
                        )
                    )
                }
                fromIndex < 0 -> {
                    throw IndexOutOfBoundsException(
                        androidx.compose.animation.c_2.n("fromIndex (", fromIndex, ") is less than zero.")
                    )
                }
                toIndex > size -> {
                    throw IndexOutOfBoundsException(
                        androidx.compose.material3.c_2.o(
                            "toIndex (", toIndex, ") is greater than size (", size, ")."
                        )
                    )
                }
            }
        }

        /**
         * Always throws; N and O differ only in message.
         */
        @JvmStatic
        fun N() {
            throw ArithmeticException("Count overflow has happened.")
        }

        @JvmStatic
        fun O() {
            throw ArithmeticException("Index overflow has happened.")
        }

        /**
         * Empty lists become EmptyList, one element becomes a new singleton list, and longer lists
         * are returned as the same instance, not copied.
         */
        @JvmStatic
        fun H(list: List<Any?>): List<Any?> {
            val size = list.size
            return if (size != 0) {
                if (size != 1) {
                    list
                } else {
                    D(list[0])
                }
            } else {
                EmptyList
            }
        }
    }
}
