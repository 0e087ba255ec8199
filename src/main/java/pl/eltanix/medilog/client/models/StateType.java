/*
 * Lists task states with order numbers equal to their positions, and compares, matches and
 * advances states by that number.
 */
package pl.eltanix.medilog.client.models;

public enum StateType {
    NEW(0),
    ASSIGNED(1),
    REJECTED(2),
    ACCEPTED(3),
    WAITING_FOR_ITEM(4),
    PACKAGE_ON_BOARD(5),
    WAITING_FOR_DELIVERY(6),
    PACKAGE_DELIVERED(7),
    CANCELLATION_ON_ARRIVAL(8);

    private int order;

    StateType(int order) {
        this.order = order;
    }

    public boolean isLessThan(StateType type) {
        return order < type.order;
    }

    public boolean isGreaterThan(StateType type) {
        return order > type.order;
    }

    public boolean isLessThanOrEqual(StateType type) {
        return order <= type.order;
    }

    public boolean isGreaterThanOrEqual(StateType type) {
        return order >= type.order;
    }

    /**
     * Inclusive at both ends and based on ordinal, which equals order for every constant, so it
     * agrees with the order-based comparisons.
     */
    public boolean isEqualOrBetween(StateType start, StateType end) {
        return this.ordinal() >= start.ordinal() && this.ordinal() <= end.ordinal();
    }

    public String toFormattedString() {
        return this.toString().replace("_", " ").toLowerCase();
    }

    /**
     * Returns true if any argument has the same order; with no arguments it returns false.
     */
    public boolean in(StateType... statuses) {
        boolean match = false;
        for (StateType status : statuses) {
            if (order == status.order) {
                match = true;
                break;
            }
        }
        return match;
    }

    /**
     * Uses order + 1 as an index into values(): NEW gives ASSIGNED, and CANCELLATION_ON_ARRIVAL
     * gives 9, which is not below 9, so null; PACKAGE_DELIVERED and REJECTED also return null.
     */
    public StateType next() {
        StateType nextType = null;
        if (this == ACCEPTED) {
            nextType = StateType.WAITING_FOR_ITEM;
        } else if (this != StateType.PACKAGE_DELIVERED && this != StateType.REJECTED) {
            if (order + 1 < values().length) {
                nextType = values()[order + 1];
            }
        }
        return nextType;
    }

}
