package com.bririren.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The search of a block: its criteria items and order items. Getters hand out copies.
 */
public final class Criteria {

    /**
     * The block is fixed at construction and never changes.
     */
    Criteria(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    /**
     * A new set each call, so the caller may change it.
     */
    public synchronized Set<CriteriaItem> getCriteriaItems() {
        // A set copy drops any item equal to one added before it and keeps the order of first
        // adding. Two equal items added to the list come back as one.
        return new LinkedHashSet<CriteriaItem>(criteriaItems);
    }

    /**
     * A new list each call, so the caller may change it.
     */
    public synchronized List<OrderItem> getOrderItems() {
        return new ArrayList<OrderItem>(orderItems);
    }

    public synchronized void addCriteriaItem(CriteriaItem criteriaItem) {
        criteriaItems.add(criteriaItem);
    }

    /**
     * A null array adds nothing, but null elements in a non-null array are stored.
     */
    public synchronized void addCriteriaItems(CriteriaItem... criteriaItems) {
        if (criteriaItems != null) {
            this.criteriaItems.addAll(Arrays.asList(criteriaItems));
        }
    }

    public synchronized void clearCriteriaItems() {
        criteriaItems.clear();
    }

    public synchronized void addOrderItem(OrderItem orderItem) {
        orderItems.add(orderItem);
    }

    public synchronized void addOrderItems(OrderItem... orderItems) {
        if (orderItems != null) {
            this.orderItems.addAll(Arrays.asList(orderItems));
        }
    }

    public synchronized void clearOrderItems() {
        orderItems.clear();
    }

    /**
     * With content maintained, cleanup leaves the items in place.
     */
    public synchronized void setContentMaintained(boolean contentMaintained) {
        this.contentMaintained = contentMaintained;
    }

    /**
     * Without content maintained, both lists are emptied. The block and the flag stay as they are.
     */
    synchronized void cleanup() {
        if (contentMaintained) {
            return;
        }
        criteriaItems.clear();
        orderItems.clear();
    }

    private final Block block;
    /**
     * A list, so duplicates are stored; only getCriteriaItems merges them.
     */
    private final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
    private final List<OrderItem> orderItems = new ArrayList<OrderItem>();
    private boolean contentMaintained;
}
