/*
 * Holds one connection point of a widget that can be linked to a target anchor on another widget,
 * with a margin and an optional gone margin. Linking registers this anchor in the target's lazily
 * created dependents set, and reset removes it again, so the link is recorded on both sides.
 * Whether two anchors may link is decided from their type codes and their owners. A resolved
 * integer value is cached, together with a valid flag that reset clears.
 */
package app.constraint;

import enums.AnchorType;

import labels.ReflectUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class Anchor {
    /**
     * Stays null until some other anchor connects to this one, and reset sets it back to null once
     * it becomes empty.
     */
    public HashSet dependents = null;
    public int margin = 0;
    /**
     * Integer.MIN_VALUE means no gone margin was given, so getMargin falls back to the plain
     * margin.
     */
    public int goneMargin = Integer.MIN_VALUE;
    public final G.d_2 owner;
    public Anchor target;
    public final int type;
    public boolean valid;
    public int value;
    public E.f pool;

    public Anchor(G.d_2 widget, int i) {
        this.owner = widget;
        this.type = i;
    }

    public final void connect(Anchor anchor, int i) {
        connectFull(anchor, i, Integer.MIN_VALUE, false);
    }

    /**
     * A null anchor disconnects and still reports success. The flag z skips the compatibility
     * check, so a forced link is made even if canConnect would refuse it.
     */
    public final boolean connectFull(Anchor anchor, int i, int i2, boolean z) {
        if (anchor == null) {
            reset();
            return true;
        } else if (!z && !canConnect(anchor)) {
            return false;
        } else {
            this.target = anchor;
            if (anchor.dependents == null) {
                anchor.dependents = new HashSet();
            }
            HashSet hashSet = this.target.dependents;
            if (hashSet != null) {
                hashSet.add(this);
            }
            this.margin = i;
            this.goneMargin = i2;
            return true;
        }
    }

    /**
     * Does nothing when no anchor depends on this one; otherwise each dependent's owner is passed
     * to H.h_2.b together with i, the list and the solver.
     */
    public final void collectDependents(int i, H.n_2 solver, ArrayList arrayList) {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (true) {
                Iterator it2 = it;
                if (!it2.hasNext()) {
                    return;
                }
                H.h_2.b(((Anchor) it2.next()).owner, i, arrayList, solver);
                it = it2;
            }
        }
    }

    public final int getValue() {
        // Until setValue has run, or after a reset, a stale value reads as 0.
        if (!this.valid) {
            return 0;
        }
        return this.value;
    }

    public final int getMargin() {
        // Example: margin 10 and gone margin 4. If this owner's g0 is 8 the result is 0. If the
        // target owner's g0 is 8 the result is 4. Otherwise, or when the gone margin is unset, it
        // is 10.
        if (this.owner.g0 == 8) {
            return 0;
        }
        int i2 = this.goneMargin;
        if (i2 != Integer.MIN_VALUE) {
            Anchor anchor = this.target;
            if (anchor != null && anchor.owner.g0 == 8) {
                return i2;
            }
        }
        return this.margin;
    }

    public final Anchor getOwnerAnchor() {
        G.d_2 widget;
        int i = this.type;
        switch (AnchorType.toIndex(i)) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
                widget = this.owner;
                return widget.K;
            case 2:
                widget = this.owner;
                return widget.L;
            case 3:
                widget = this.owner;
                return widget.I;
            case 4:
                widget = this.owner;
                return widget.J;
            default:
                throw new AssertionError(ReflectUtil.toName(i));
        }
    }

    public final boolean hasConnectedDependents() {
        HashSet hashSet = this.dependents;
        if (hashSet == null) {
            return false;
        }
        Iterator it = hashSet.iterator();
        while (true) {
            Iterator it2 = it;
            if (!it2.hasNext()) {
                return false;
            }
            // Returns true at the first dependent whose owner anchor is connected, and false when
            // none is.
            if (((Anchor) it2.next()).getOwnerAnchor().isConnected()) {
                return true;
            }
            it = it2;
        }
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    public final boolean canConnect(Anchor anchor) {
        if (anchor == null) {
            return false;
        }
        int i = this.type;
        G.d_2 widget = anchor.owner;
        int i2 = anchor.type;
        // Anchors of equal type may always link, except type 6, which needs the E_3 flag set on
        // both owners.
        if (i2 == i) {
            return i != 6 || (widget.E_3 && this.owner.E_3);
        }
        boolean matchesAxis;
        // Branches on this anchor's index but compares the other anchor's raw type. Indices 2 and
        // 4 accept types 3 or 5, plus 9 when the other owner is a G.h_2. Index 5 accepts anything
        // but 2 and 4. Index 6 rejects 6, 8 and 9.
        switch (AnchorType.toIndex(i)) {
            case 0:
            case 7:
            case 8:
                return false;
            case 1:
                break;
            case 2:
            case 4:
                if (i2 == 3 || i2 == 5) {
                    matchesAxis = true;
                } else {
                    matchesAxis = false;
                }
                return widget instanceof G.h_2 ? matchesAxis || i2 == 9 : matchesAxis;
            case 3:
                break;
            case 5:
                return (i2 == 2 || i2 == 4) ? false : true;
            case 6:
                int i3 = anchor.type;
                if (!(i3 == 6 || i3 == 8 || i3 == 9)) {
                    return true;
                }
                return false;
            default:
                throw new AssertionError(ReflectUtil.toName(i));
        }
        // Indices 1 and 3 end up here. Example: other type 4 gives true; other type 3 gives false
        // unless ruled otherwise; type 8 passes only when the other owner is a G.h_2.
        if (i2 == 2 || i2 == 4) {
            matchesAxis = true;
        } else {
            matchesAxis = false;
        }
        return widget instanceof G.h_2 ? matchesAxis || i2 == 8 : matchesAxis;
    }

    public final void reset() {
        Anchor anchor = this.target;
        if (anchor != null) {
            HashSet hashSet = anchor.dependents;
            if (hashSet != null) {
                hashSet.remove(this);
                // Nulls the target's set once it becomes empty, so later calls on the target see
                // null rather than an empty set.
                if (this.target.dependents.size() == 0) {
                    this.target.dependents = null;
                }
            }
        }
        // Only this anchor's set is dropped; anchors that still point here keep their own target
        // fields.
        this.dependents = null;
        this.target = null;
        this.margin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.valid = false;
        this.value = 0;
    }

    public final void initPool() {
        // Creates the pool once; later calls reuse it and call c() on it instead of allocating a
        // new one.
        if (this.pool == null) {
            this.pool = new E.f(1);
        } else {
            this.pool.c();
        }
    }

    public final void setValue(int i) {
        this.value = i;
        this.valid = true;
    }

    @Override
    public final String toString() {
        return this.owner.h0 + ":" + ReflectUtil.toName(this.type);
    }
}
