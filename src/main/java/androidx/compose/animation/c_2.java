/*
 * Static helpers that each wrap one short, repeated sequence: invoking a composable block and
 * closing its node, one step of hash combining, setting an inspector property, building strings,
 * and resetting a text selection's cached x. No state is shared, and each method works only on its
 * arguments.
 */
package androidx.compose.animation;

import android.util.Log;

import androidx.compose.foundation.text.input.internal.selection.TextFieldPreparedSelection;
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class c_2 {
    /**
     * Invokes the block with the composer and the int, and only then calls endNode, so the node is
     * closed after its content. The return value only reports whether composition tracing is
     * active.
     */
    public static boolean A(int i, Function2 block, Composer composer) {
        block.invoke(composer, i);
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Solves for the value that makes slope * pow + index * result equal intercept. For example,
     * B(2, 3, 10, 4) gives (10 - 6) / 4 = 1.0. An index of zero yields Infinity or NaN under float
     * rules.
     */
    public static float B(float slope, float pow, float intercept, float index) {
        return (intercept - slope * pow) / index;
    }

    /**
     * Integer division truncates toward zero: with a height of 40, intValue 100 and heightSelf 2
     * the result is 30. A heightSelf of zero throws ArithmeticException.
     */
    public static int C(Placeable ownerData, int intValue, int heightSelf) {
        return (intValue - ownerData.getHeight()) / heightSelf;
    }

    /**
     * Same as A, but without endNode, so the caller closes any node itself.
     */
    public static boolean D(int i, Function2 block, Composer composer) {
        block.invoke(composer, i);
        return ComposerKt.isTraceInProgress();
    }

    public static float a(float m0, float normalizedValue, float m1, float value) {
        return (m0 * normalizedValue + m1) * value;
    }

    /**
     * Each of b, c, d, h, i and j performs one hash-combine step, (hash + result) * multiplier.
     * For example, c(5, 7, 31) gives (5 + 7) * 31 = 372. Overflow wraps silently under int
     * arithmetic.
     */
    public static int b(float f, int result, int i) {
        return (Dp.hashCode_impl(f) + result) * i;
    }

    public static int c(int i, int result, int i2) {
        return (Integer.hashCode(i) + result) * i2;
    }

    public static int d(long j, int result, int i) {
        return (Color.hashCode_impl(j) + result) * i;
    }

    /**
     * The cached x is reset on the first selection's state, but the length comes from the second
     * selection's text, and the two may be different objects.
     */
    public static int e(TextFieldPreparedSelection selection, TextFieldPreparedSelection textFieldPreparedSelection) {
        selection.textPreparedSelectionState.resetCachedX();
        return textFieldPreparedSelection.text.length();
    }

    public static int f(BaseTextPreparedSelection selection) {
        selection.getState().resetCachedX();
        return selection.getText$foundation_release().length();
    }

    /**
     * The width counterpart of C, with the same truncation and divide-by-zero behavior.
     */
    public static int g(Placeable ownerData, int i, int widthSelf) {
        return (i - ownerData.getWidth()) / widthSelf;
    }

    public static int h(TextStyle textStyle, int result, int i) {
        return (textStyle.hashCode() + result) * i;
    }

    public static int i(String str, int result, int i) {
        return (str.hashCode() + result) * i;
    }

    public static int j(boolean b, int result, int i) {
        return (Boolean.hashCode(b) + result) * i;
    }

    /**
     * The boxed Dp is stored under str in the given sequence, while the returned sequence comes
     * from info, so the caller must pass a matching pair.
     */
    public static ValueElementSequence k(float f, ValueElementSequence valueElementSequence, String str, InspectorInfo info) {
        valueElementSequence.set(str, Dp.box_impl(f));
        return info.getProperties();
    }

    public static ValueElementSequence l(boolean z, ValueElementSequence valueElementSequence, String str, InspectorInfo info) {
        valueElementSequence.set(str, z);
        return info.getProperties();
    }

    /**
     * For example, m("size ", 3, ')') gives "size 3)".
     */
    public static String m(String str, int intValue, char c) {
        return new StringBuilder(str).append(intValue).append(c).toString();
    }

    public static String n(String str, int intValue, String str2) {
        return new StringBuilder(str).append(intValue).append(str2).toString();
    }

    public static String o(String str, int i1, String str2, int i2) {
        return new StringBuilder(str).append(i1).append(str2).append(i2).toString();
    }

    public static String p(String str, long j) {
        return new StringBuilder(str).append(j).toString();
    }

    public static String q(String self, String str, String str2) {
        return self + str + str2;
    }

    public static String r(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static String s(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String t(StringBuilder sb, List list, char c) {
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }

    public static String u(StringBuilder sb, Map map, char c) {
        sb.append(map);
        sb.append(c);
        return sb.toString();
    }

    public static void v(float f, StringBuilder sb, String str) {
        sb.append(Dp.toString_impl(f));
        sb.append(str);
    }

    public static void w(int i, Function2 block, Composer composer) {
        block.invoke(composer, i);
        composer.endNode();
    }

    public static void x(long j, StringBuilder sb, String str) {
        sb.append(Color.toString_impl(j));
        sb.append(str);
    }

    /**
     * The message is str followed by the code, so y("error ", 5, tag) logs "error 5" as a warning
     * under that tag.
     */
    public static void y(String str, int errorCode, String tag) {
        Log.w(tag, new StringBuilder(str).append(errorCode).toString());
    }

    /**
     * A null element passes, and any non-null element throws ClassCastException.
     */
    public static void z(CoroutineContext.Element element) {
        if (element != null) throw new ClassCastException();
    }
}
