/*
 * Gathers many single-method callbacks into one final class, and the integer type, fixed at
 * construction, picks a branch inside each interface method. The branches turn reports and
 * messaging events into bytes, iterate and compare IP address parts, rebuild media objects from
 * Bundles, route activity results and splash decisions to screens, and score codecs. Each method
 * reads type on its own, so one number means different things in different methods: 22 picks a
 * section lookup in f but a GroupOverride decoder in fromBundle. Methods with no switch, such as
 * accept, onRefresh and processRegistrar, act the same for every type.
 */
package app.metrics;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.splashscreen.SplashScreen;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import helpers.TaskHelper;

import com.google.android.exoplayer2.o0_2;
import com.google.common.collect.ImmutableList;
import com.google.firebase.components.ComponentRegistrar;
import com.telvelia.vortex.WelcomeActivity;
import com.telvelia.vortex.login.LoginFragment;
import com.telvelia.vortex.main.MainActivity;
import com.telvelia.vortex.main.archive.ArchiveFragment;
import com.telvelia.vortex.singlechannel.SingleChannelActivity;

import reports.ReportData;

import source.FormatGroup;
import source.FormatGroupArray;
import source.SourceInfo;

import inet.ipaddr.IPAddress;
import inet.ipaddr.format.AddressComponentRange;
import inet.ipaddr.ipv4.IPv4Address;
import inet.ipaddr.ipv4.IPv4AddressSection;
import inet.ipaddr.ipv4.IPv4AddressSegment;
import inet.ipaddr.ipv6.IPv6Address;
import inet.ipaddr.ipv6.IPv6AddressNetwork;
import inet.ipaddr.ipv6.IPv6AddressSection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlinx.coroutines.j0_2;

import ads.AdGroup;
import ads.AdState;
import codec.CodecInfo;
import codec.CodecScorer;
import codec.CodecSelector;
import conversion.ByteConverter;
import encoders.EncoderConfig;
import encoding.PayloadTransformer;
import events.MessagingEvent;
import mapping.ValueMapper;
import messaging.SendResult;
import messaging.TokenResult;
import registry.RegistrarProcessor;
import selection.GroupOverride;
import selection.SelectionOverride;
import serialization.ReportSerializer;
import sink.EventSink;
import sink.SinkEvent;
import tasks.Continuation;
import tasks.SuccessContinuation;
import tasks.Task;
import text.Caption;
import util.Consumer;
import util.ListenerEvent;
import util.Util;
import video.ColorInfo;
import video.VideoSize;

/**
 * Single class behind many one-method callbacks; {@link #type} picks the behaviour of each call.
 */
public final class CallbackDispatcher implements ListenerEvent, RegistrarProcessor, CodecScorer, Consumer, com.google.android.exoplayer2.g_2, PayloadTransformer, ByteConverter, EventSink,
      ValueMapper, Continuation, SuccessContinuation, SplashScreen.KeepOnScreenCondition, ActivityResultCallback,
      SwipeRefreshLayout.OnRefreshListener, inet.ipaddr.n_2, inet.ipaddr.format.f_2, inet.ipaddr.t_2 {
   /**
    * Set once by every constructor. A value that a method does not list falls to that method's
    * default branch, and the cast in that branch decides which argument type it accepts.
    */
   public final int type;
   
   public CallbackDispatcher(int type, Tracks tracks, boolean b2) {
      this.type = type;
   }
   
   public CallbackDispatcher(int type) {
      this.type = type;
   }
   
   public CallbackDispatcher(Tracks tracks, boolean b2, int count, int type) {
      this.type = type;
   }
   
   /**
    * Releases the media source held by a SourceInfo, whatever the type. Any other argument makes
    * the cast throw ClassCastException.
    */
   @Override
   public final void accept(Object streamType) {
      ((SourceInfo) streamType).source.release();
   }
   
   @Override
   public Object apply(Object o) {
      // Type 11 turns a ReportData into UTF-8 JSON bytes. Every other type treats the argument as
      // a MessagingEvent.
      switch (type) {
         case 11:
            ReportData report = (ReportData) o;
            // EncoderConfig.INSTANCE is touched before encoding, and getClass throws
            // NullPointerException if it is null.
            EncoderConfig.INSTANCE.getClass();
            return ReportSerializer.JSON.encode(report).getBytes(Charset.forName("UTF-8"));
         
         default:
            MessagingEvent bVar = (MessagingEvent) o;
            // Both the event and the serializer go through getClass, so a null event throws
            // NullPointerException before anything is written to the stream.
            bVar.getClass();
            com.android.volley.toolbox.a_2 jsonSerializerArchive = com.google.firebase.messaging.q_2.a;
            jsonSerializerArchive.getClass();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
               jsonSerializerArchive.o(bVar, baos);
            } catch (IOException e) {} return baos.toByteArray();
      }
   }
   
   @Override
   public final Iterator d(AddressComponentRange obj) {
      // The iterator depends on the concrete class that the type names: 23 and 28 expect whole
      // IPv4 and IPv6 addresses, 24 an IPv4 section, and every other type an IPv6 section. A
      // mismatched argument throws ClassCastException.
      switch (type) {
         case 23: {
            IPv4Address ipv4Address = (IPv4Address) obj;
            int i = IPv4AddressSection.M;
            return ipv4Address.iterator();
         }
         
         case 24: {
            IPv4AddressSection ipv4Section = (IPv4AddressSection) obj;
            int i = IPv4AddressSection.M;
            return ipv4Section.iterator();
         }
         
         case 28: {
            IPv6Address ipv6Address = (IPv6Address) obj;
            IPv6AddressNetwork.IPv6AddressCreator[] iPv6AddressCreatorArr = IPv6AddressSection.P;
            return ipv6Address.iterator();
         }
         
         default: {
            IPv6AddressSection ipv6AddressSection = (IPv6AddressSection) obj;
            IPv6AddressNetwork.IPv6AddressCreator[] iPv6AddressCreatorArr = IPv6AddressSection.P;
            return ipv6AddressSection.iterator();
         }
      }
   }
   
   @Override
   public final boolean e(int i, IPAddress ipAddress, IPAddress ipAddress2) {
      // Both arguments are cast to IPv4Address, so the result is true only when g_4(i).E0() gives
      // the same value for each. The type field plays no part here.
      IPv4Address ipv4Address = (IPv4Address) ipAddress;
      IPv4Address ipv4Address2 = (IPv4Address) ipAddress2;
      return ipv4Address.g_4(i).E0() == ipv4Address2.g_4(i).E0();
   }
   
   @Override
   public final Object f(int index, Object obj) {
      // Type 22 calls g on an IPv4 section and 25 calls g_4 on an IPv4 address. Any other type
      // ignores index and returns the segment's iterator.
      switch (type) {
         case 22:
            return ((IPv4AddressSection) obj).g(index);
         
         case 25:
            return ((IPv4Address) obj).g_4(index);
         
         default:
            return ((IPv4AddressSegment) obj).iterator();
      }
   }
   
   @Override
   public final com.google.android.exoplayer2.h_2 fromBundle(Bundle bundle) {
      // FormatGroup.CREATOR is itself a CallbackDispatcher, and the branches for types 14 and 22
      // use it to rebuild nested FormatGroups.
      CallbackDispatcher deserializer = FormatGroup.CREATOR;
      // val is read only by the caption branch, where it turns false when the color key is absent.
      boolean val = true;
      // i is the loop counter of the ad-state branch.
      int i = 0;
      // Every key is Integer.toString(n, 36), the field number in base 36. Fields 0 to 9 use the
      // digits and fields 10 to 16 use "a" to "g".
      switch (type) {
         case 13: {
            // A missing list gives an empty ImmutableList, so the FormatGroup gets a zero-length
            // format array rather than null.
            ArrayList a = bundle.getParcelableArrayList(Integer.toString(0, 36));
            List s = a == null ? ImmutableList.F() : com.bumptech.glide.d.d(o0_2.f0, a);
            String string = bundle.getString(Integer.toString(1, 36), "");
            return new FormatGroup(string, (o0_2[]) s.toArray(new o0_2[0]));
         }
         
         case 14: {
            FormatGroupArray s = FormatGroupArray.DEFAULT;
            ArrayList a = bundle.getParcelableArrayList(Integer.toString(0, 36));
            // With no list under key "0" the result is an empty FormatGroupArray. Otherwise the
            // list goes with the FormatGroup creator to com.bumptech.glide.d.d, and the result is
            // copied into an array.
            return a == null ? new FormatGroupArray() : new FormatGroupArray((FormatGroup[]) com.bumptech.glide.d.d(deserializer, a).toArray(new FormatGroup[0]));
         }
         
         case 15: {
            AdState adState = AdState.NONE;
            // Ad groups sit under key "1" and each entry must be a Bundle, rebuilt by
            // AdGroup.CREATOR. A missing list gives zero groups.
            ArrayList a = bundle.getParcelableArrayList(Integer.toString(1, 36));
            AdGroup[] aVarArr;
            if (a == null) {
               aVarArr = new AdGroup[0];
            } else {
               aVarArr = new AdGroup[a.size()];
               for (; i < a.size(); i++) {
                  aVarArr[i] = (AdGroup) AdGroup.CREATOR.fromBundle((Bundle) a.get(i));
               }
            } long jLong = bundle.getLong(Integer.toString(2, 36), 0L);
            // Key "3" falls back to -9223372036854775807 and key "2" falls back to 0. Key "4"
            // reads 0 when absent, because getInt without a default returns 0.
            long jLong2 = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L);
            int i4 = bundle.getInt(Integer.toString(4, 36));
            return new AdState(aVarArr, jLong, jLong2, i4);
         }
         
         case 16: {
            // Only key "1" has an explicit default, -1. The other scalars read 0 or false when
            // absent, and missing arrays become empty arrays rather than null.
            long longAt0 = bundle.getLong(Integer.toString(0, 36));
            int intAt1 = bundle.getInt(Integer.toString(1, 36), -1);
            ArrayList uris = bundle.getParcelableArrayList(Integer.toString(2, 36));
            int[] intArray = bundle.getIntArray(Integer.toString(3, 36));
            long[] longArray = bundle.getLongArray(Integer.toString(4, 36));
            long longAt5 = bundle.getLong(Integer.toString(5, 36));
            boolean flagAt6 = bundle.getBoolean(Integer.toString(6, 36));
            AdGroup aVar = new AdGroup(longAt0, intAt1, intArray == null ? new int[0] : intArray,
                  uris == null ? new Uri[0] : (Uri[]) uris.toArray(new Uri[0]),
                  longArray == null ? new long[0] : longArray, longAt5, flagAt6);
            return aVar;
         }
         
         case 18: {
            // Each optional caption field falls back when its key is absent: ints to
            // Integer.MIN_VALUE and floats to -Float.MAX_VALUE. Key "g" is the exception, and its
            // float falls back to 0.
            Caption bVar = Caption.DEFAULT;
            CharSequence str = bundle.getCharSequence(Integer.toString(0, 36));
            if (str == null) {
               str = null;
            } Layout.Alignment alignmentAt1 = (Layout.Alignment) bundle.getSerializable(Integer.toString(1, 36));
            alignmentAt1 = alignmentAt1 == null ? null : alignmentAt1;
            Layout.Alignment alignmentAt2 = (Layout.Alignment) bundle.getSerializable(Integer.toString(2, 36));
            alignmentAt2 = alignmentAt2 == null ? null : alignmentAt2;
            Bitmap bitmap = (Bitmap) bundle.getParcelable(Integer.toString(3, 36));
            bitmap = bitmap == null ? null : bitmap;
            float floatAt4;
            int intAt5;
            // Keys "4" and "5" are read as a pair. If either one is missing both take their
            // fallbacks, so a bundle holding only "4" loses that value.
            if (bundle.containsKey(Integer.toString(4, 36)) && bundle.containsKey(Integer.toString(5, 36))) {
               floatAt4 = bundle.getFloat(Integer.toString(4, 36));
               intAt5 = bundle.getInt(Integer.toString(5, 36));
            } else {
               floatAt4 = -3.4028235E38f;
               intAt5 = Integer.MIN_VALUE;
            } int intAt6 = bundle.containsKey(Integer.toString(6, 36)) ? bundle.getInt(Integer.toString(6, 36)) : Integer.MIN_VALUE;
            float floatAt7 = bundle.containsKey(Integer.toString(7, 36)) ? bundle.getFloat(Integer.toString(7, 36)) : -3.4028235E38f;
            int intAt8 = bundle.containsKey(Integer.toString(8, 36)) ? bundle.getInt(Integer.toString(8, 36)) : Integer.MIN_VALUE;
            float floatAt10;
            int intAt9;
            // Keys "a" and "9" are paired the same way: both values are read only when both keys
            // exist.
            if (bundle.containsKey(Integer.toString(10, 36)) && bundle.containsKey(Integer.toString(9, 36))) {
               floatAt10 = bundle.getFloat(Integer.toString(10, 36));
               intAt9 = bundle.getInt(Integer.toString(9, 36));
            } else {
               floatAt10 = -3.4028235E38f;
               intAt9 = Integer.MIN_VALUE;
            } float floatAt11 = bundle.containsKey(Integer.toString(11, 36)) ? bundle.getFloat(Integer.toString(11, 36)) : -3.4028235E38f;
            float floatAt12 = bundle.containsKey(Integer.toString(12, 36)) ? bundle.getFloat(Integer.toString(12, 36)) : -3.4028235E38f;
            int colorAt13;
            // Without key "d" the color is black and val turns false, so colorSet is true only
            // when key "d" exists and key "e" holds true. For example, "d" present with "e" false
            // gives colorSet false but keeps the stored color.
            if (bundle.containsKey(Integer.toString(13, 36))) {
               colorAt13 = bundle.getInt(Integer.toString(13, 36));
            } else {
               colorAt13 = Color.BLACK;
               val = false;
            } boolean colorSet = !bundle.getBoolean(Integer.toString(14, 36), false) ? false : val;
            int intAt15 = bundle.containsKey(Integer.toString(15, 36)) ? bundle.getInt(Integer.toString(15, 36)) : Integer.MIN_VALUE;
            float floatAt16 = bundle.containsKey(Integer.toString(16, 36)) ? bundle.getFloat(Integer.toString(16, 36)) : 0.0f;
            Caption bVar2 = new Caption(str, alignmentAt1, alignmentAt2, bitmap, floatAt4, intAt5, intAt6, floatAt7, intAt8, intAt9, floatAt10, floatAt11, floatAt12, colorSet, colorAt13, intAt15, floatAt16);
            return bVar2;
         }
         
         case 21: {
            // Group index and type default to -1, so z is true only when both keys hold
            // non-negative values. z is passed to j0_2.b before the track array is touched.
            int i5 = bundle.getInt(Integer.toString(0, 36), -1);
            int[] intArray2 = bundle.getIntArray(Integer.toString(1, 36));
            int i2 = bundle.getInt(Integer.toString(2, 36), -1);
            boolean z = i5 >= 0 && i2 >= 0;
            j0_2.b(z);
            // A missing track array throws NullPointerException here, before any SelectionOverride
            // is built.
            intArray2.getClass();
            return new SelectionOverride(i5, i2, intArray2);
         }
         
         case 22: {
            Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
            // A missing group bundle or track array throws NullPointerException instead of
            // producing a partial override.
            groupBundle.getClass();
            FormatGroup group = (FormatGroup) deserializer.fromBundle(groupBundle);
            int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
            intArray.getClass();
            return new GroupOverride(group, com.google.common.primitives.a_2.a(intArray));
         }
         
         case 24: {
            // The three ints default to -1, and the byte array stays null when key "3" is absent.
            int i6 = bundle.getInt(Integer.toString(0, 36), -1);
            int i7 = bundle.getInt(Integer.toString(1, 36), -1);
            int i8 = bundle.getInt(Integer.toString(2, 36), -1);
            return new ColorInfo(i6, i7, i8, bundle.getByteArray(Integer.toString(3, 36)));
         }
         
         default: {
            // Missing sizes read 0 and a missing ratio reads 1.0. The float comes first in the
            // VideoSize constructor call.
            int i6 = bundle.getInt(Integer.toString(0, 36), 0);
            int i9 = bundle.getInt(Integer.toString(1, 36), 0);
            int i10 = bundle.getInt(Integer.toString(2, 36), 0);
            float f4 = bundle.getFloat(Integer.toString(3, 36), 1.0f);
            return new VideoSize(f4, i6, i9, i10);
         }
      }
   }
   
   @Override
   public final void invoke(Object obj) {
      // Every branch only casts the argument. It throws ClassCastException for a non-StatsListener
      // and NullPointerException for null, and has no other effect.
      switch (type) {
         case 0:
            ((StatsListener) obj).getClass();
            return;
         
         case 1:
            ((StatsListener) obj).getClass();
            return;
         
         default:
            ((StatsListener) obj).getClass();
            return;
      }
   }
   
   @Override
   public void onActivityResult(Object o) {
      // Type 18 expects an ActivityResult and passes it to LoginFragment. Type 19 and every other
      // type expect a Boolean, sent to MainActivity or to SingleChannelActivity.
      switch (type) {
         case 18:
            LoginFragment.onAccountActivityResult((ActivityResult) o);
            break;
         
         case 19:
            MainActivity.onArchiveInfoResult((Boolean) o);
            break;
         
         default:
            SingleChannelActivity.onRequestResult((Boolean) o);
            break;
      }
   }
   
   @Override
   public final void onRefresh() {
      // Every type starts the archive fetch on a pull-to-refresh.
      ArchiveFragment.launchArchiveFetch();
   }
   
   @Override
   public final boolean shouldKeepOnScreen() {
      // The splash screen stays up while this returns true. Type 16 asks allowSplashDismiss and
      // every other type asks keepSplashVisible.
      switch (type) {
         case 16:
            return WelcomeActivity.allowSplashDismiss();
         
         default:
            return WelcomeActivity.keepSplashVisible();
      }
   }
    
   @Override
   public final void onEvent(SinkEvent cc) {
      
   }

   /** Prefers software codecs; type 9 also ranks the raw MTK audio decoder last before API 26. */
   @Override
   public int score(Object o) {
      // For type 9, a name starting with either prefix scores 1. The raw decoder name scores -1
      // below API 26 and 0 from API 26 on. Any other name scores 0.
      switch (type) {
         case 9: {
            CodecInfo codecInfo = (CodecInfo) o;
            Pattern pattern = CodecSelector.NAME_PATTERN;
            String name = codecInfo.name;
            return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                  ? Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
         }
         
         default: {
            CodecInfo codecInfo = (CodecInfo) o;
            Pattern pattern = CodecSelector.NAME_PATTERN;
            // Only the first prefix counts here, so a name starting with "c2.android" scores 0
            // outside type 9.
            return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
         }
      }
   }
    
   @Override
   public final List processRegistrar(ComponentRegistrar componentRegistrar) {
      // Returns the registrar's own component list, whatever the type.
      return componentRegistrar.getComponents();
   }
   
   @Override
   public Object then(Task task) {
      Object task2 = com.google.firebase.messaging.k_2.c;
      // Returns the boxed Integer 403 for any task and any type.
      return 403;
   }
   
   @Override
   public Task then(Object o) {
      // Both branches cast the argument, to SendResult for type 14 and to TokenResult otherwise,
      // and return an already completed task whose result is null.
      switch (type) {
         case 14:
            SendResult saveSong = (SendResult) o;
            return TaskHelper.completedTask(null);
         
         default:
            TokenResult createCollage = (TokenResult) o;
            return TaskHelper.completedTask(null);
      }
   }
}
