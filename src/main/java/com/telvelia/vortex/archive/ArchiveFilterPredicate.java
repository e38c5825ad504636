/*
 * Wraps a Kotlin Function1 as a java.util.function Predicate, so it can be passed to Java APIs
 * that expect one. The kind chosen at construction picks which static helper tests each element
 * against the wrapped function. Kinds 0 to 5 select the archive, device-manager, snooze and
 * thumbnail helpers, and any other value uses SocketManager.
 */
package com.telvelia.vortex.archive;

import com.telvelia.vortex.common.DeviceManager;
import com.telvelia.vortex.common.SnoozeRuleManager;
import com.telvelia.vortex.common.thumbnail.ThumbnailRecycler;
import com.telvelia.vortex.odysseysdk.SocketManager;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class ArchiveFilterPredicate implements Predicate {

    public final int kind;

    /**
     * Never called directly here. It is always handed to the chosen helper along with the element
     * being tested.
     */
    public final Function1 predicate;

    public ArchiveFilterPredicate(Function1 function1, int kind) {
        this.kind = kind;
        this.predicate = function1;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // The result of the helper becomes the test result unchanged, with no negation or
                // null handling in this class.
                return ArchiveFileProvider.Companion.matchesPredicate(obj, this.predicate);
            case 1:
                return DeviceManager.testDeleteMatch(obj, this.predicate);
            case 2:
                return DeviceManager.testBatchDeleteMatch(obj, this.predicate);
            case 3:
                return DeviceManager.testBatchMoveMatch(obj, this.predicate);
            case 4:
                return SnoozeRuleManager.matchesPredicate(obj, this.predicate);
            case 5:
                return ThumbnailRecycler.matchesPredicate(obj, this.predicate);
            default:
                // Kind 6 and any unmatched kind fall through to this case.
                return SocketManager.applyPredicate(obj, this.predicate);
        }
    }
}
