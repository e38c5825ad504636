/*
 * Provides small helpers for Compose code: remembering values, opening and closing composer groups
 * and nodes, setting layout node properties, plus a set of string builders. The composer helpers
 * change the shared slot table, so their calls must nest as the composer expects: a group or node
 * opened elsewhere has to be closed in the reverse order of opening. setNodeProperties returns a
 * node setter whose type matches the content parameter of rememberAndApply, so the two can be
 * chained to write a key into a node.
 */
package unnamed

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

/**
 *  Shared helpers for string building and Compose group and node updates.
 */

object ComposeUtils {

    /**
     * Stores value in the current slot, then schedules content to run on the current node with key
     * as its argument, so the node change happens when the composer applies its changes.
     */
    fun rememberAndApply(value: Int, composer: Composer, key: Int, content: ComposeUiNode.(Int) -> Unit) =
        composer.run {
            updateRememberedValue(value)
            apply(key, content)
        }

    /**
     * The same canceller instance is stored as the remembered value and returned, so the caller
     * keeps the object the composition holds.
     */
    fun rememberCoroutineScopeCanceller(scope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller =
        CompositionScopedCoroutineScopeCanceller(scope).also(composer::updateRememberedValue)

    /**
     * Restores the canvas state saved by an earlier save before writing the size, so the size
     * applies after the saved transform and clip are popped.
     */
    fun restoreAndSetSize(context: DrawContext, size: Size) {
        context.canvas.restore()
        context.size = size
    }

    /**
     * Throws for any non-null value; only null returns normally.
     */
    fun throwIfNotNull(value: Any?) {
        if (value != null) throw ClassCastException()
    }

    /**
     * Closes the inner replace group before the enclosing node, which keeps the nesting order; the
     * result reports whether a composition trace is running.
     */
    fun endGroupAndCheckTrace(composer: Composer): Boolean {
        composer.endReplaceGroup()
        composer.endNode()
        return isTraceInProgress()
    }

    /**
     * Worked example: value 5, scale 1, multiplier 2, offset 3 gives (5 - 1) * 2 + 3 = 11.
     */
    fun scaleAndOffset(value: Float, scale: Float, multiplier: Float, offset: Float): Float =
        (value - scale) * multiplier + offset

    /**
     * Int arithmetic wraps on overflow; for example 0f hashes to 0, so seed 1 and multiplier 31
     * give 31.
     */
    fun hashCombine(value: Float, seed: Int, multiplier: Int): Int =
        (seed + value.hashCode()) * multiplier

    /**
     * Measures once and appends the Placeable to list; let drops the Boolean from add, so the
     * result is previousWidth plus padding, for example 100 and 8 give 108.
     */
    fun measureInto(measurable: Measurable, constraints: Constraints, list: ArrayList<Placeable>, previousWidth: Int, padding: Int): Int =
        previousWidth + list.add(measurable.measure(constraints)).let { padding }

    /**
     * Wrapping painterResource in a replaceable group keyed by groupKey keeps its remembered slots
     * separate from neighbouring calls.
     */
    @Composable
    fun rememberPainter(composer: Composer, groupKey: Int, resId: Int): Painter =
        composer.run {
            startReplaceableGroup(groupKey)
            val painter = painterResource(resId)
            endReplaceableGroup()
            painter
        }

    /**
     * Needs an open replaceable group, which it closes before opening the groupKey group; that new
     * group is left open for the caller to end. It returns Composer.Empty when nothing is stored
     * yet.
     */
    fun getRememberedGroupValue(composer: Composer, groupKey: Int): Any? =
        composer.run {
            endReplaceableGroup()
            startReplaceableGroup(groupKey)
            rememberedValue()
        }

    /**
     * Each concat helper builds a new string from its arguments in order, for example "id" and 7
     * give "id7".
     */
    fun concatWithInt(prefix: String, value: Int): String =
        StringBuilder(prefix).append(value).toString()

    fun concatWithUri(prefix: String, uri: Uri): String =
        StringBuilder(prefix).append(uri).toString()

    fun concatStrings(a: String, b: String): String =
        StringBuilder(a).append(b).toString()

    fun concatThree(a: String, b: String, c: String): String =
        StringBuilder(a).append(b).append(c).toString()

    fun concatFive(a: String, b: String, c: String, d: String, e: String): String =
        StringBuilder(a).append(b).append(c).append(d).append(e).toString()

    /**
     * These append helpers change the passed builder, so the appended text stays in it after they
     * return the whole contents.
     */
    fun appendCharAndCheck(stringBuilder: StringBuilder, c: Char, original: String): String =
        stringBuilder.append(c).toString()

    fun appendFloatChar(stringBuilder: StringBuilder, value: Float, c: Char): String =
        stringBuilder.append(value).append(c).toString()

    fun appendIntChar(stringBuilder: StringBuilder, value: Int, c: Char): String =
        stringBuilder.append(value).append(c).toString()

    fun appendLongChar(stringBuilder: StringBuilder, value: Long, c: Char): String =
        stringBuilder.append(value).append(c).toString()

    fun appendLongString(stringBuilder: StringBuilder, value: Long, s: String): String =
        stringBuilder.append(value).append(s).toString()

    fun appendBooleanChar(stringBuilder: StringBuilder, value: Boolean, c: Char): String =
        stringBuilder.append(value).append(c).toString()

    fun buildSequenceChecked(first: CharSequence, firstConfig: String, second: CharSequence,
                             secondConfig: String, offset: CharSequence?): StringBuilder =
        StringBuilder().append(offset)

    fun buildSequenceWithFunction1(prefix: CharSequence, offset: String, function1: (Any?) -> Any?,
                                   starIndex: String, suffix: CharSequence?): StringBuilder =
        StringBuilder().append(suffix)

    fun buildSequenceWithFunction2(prefix: CharSequence, offset: String,
                                   function2: (Any?, Any?) -> Any?, starIndex: String, suffix: CharSequence?): StringBuilder =
        StringBuilder().append(suffix)

    /**
     * Returns the builder, not a string, so the caller can keep appending; for example "a", 1, "b"
     * gives "a1b".
     */
    fun concatIntBetween(prefix: String, value: Int, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    fun concatIntsBetween(prefix: String, value1: Int, middle: String, value2: Int, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value1).append(middle).append(value2).append(suffix)

    fun concatPair(value1: String, value2: String): StringBuilder =
        StringBuilder().append(value1).append(value2)

    fun concatTriple(value1: String, value2: String, value3: String): StringBuilder =
        StringBuilder(value1).append(value2).append(value3)

    /**
     * Updater.set schedules each setter only when the node is being inserted or the value differs
     * from the one remembered, so unchanged policies and locals cost nothing.
     */
    fun setNodeProperties(cf: ComposeUiNode.Companion,
                          measDiff: Composer, measurePolicy: MeasurePolicy,
                          localsDiff: Composer, locals: CompositionLocalMap): ComposeUiNode.(Int) -> Unit {
        Updater<ComposeUiNode>(measDiff).set(measurePolicy, cf.SetMeasurePolicy)
        Updater<ComposeUiNode>(localsDiff).set(locals, cf.SetResolvedCompositionLocals)
        return cf.SetCompositeKeyHash
    }

    /**
     * The sum wraps on overflow, so Int.MAX_VALUE plus 1 passes Int.MIN_VALUE to function1.
     */
    fun invokeWithSum(firstOperand: Int, secondOperand: Int, function1: (Int) -> Any) {
        function1.invoke(firstOperand + secondOperand)
    }
}
