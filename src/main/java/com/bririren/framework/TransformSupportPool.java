/*
 * Keeps a pool block in step with a source block so that extra columns can be shown for each
 * source row. It listens to both blocks and tells them apart by the event source. When the source
 * block finishes loading, or reports a revert carrying an object, loadPool collects the source
 * rows' distinct bound values and reloads the pool block with an IN criteria, using the source
 * block's value contexts. Pool rows arriving from that load are indexed in pooledRows by
 * normalized bound value, and when the pool load is exhausted the listeners are told. Each
 * PoolTransformSupport reads its own field from the pool row found under a source row's bound
 * value.
 */
package com.bririren.framework;

import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Extra columns of a source block looked up in one go from a pool block. Whenever the source
 * block has finished loading (or merged a commit), the pool block is loaded with the rows whose
 * bound field is one of the source rows' bound values; each accessible field of the pool rows is
 * then shown in the source block through a post-query transform support (bound to the source
 * block's bound field). Listeners hear when the pool rows are in.
 */
final class TransformSupportPool extends BlockAdapter {

    /**
     * One transform support is made per accessible field: each is bound to the source bound field
     * and shows the pool row's property of the same name as its transformed field.
     */
    TransformSupportPool(Block sourceBlock, String sourceBlockBoundFieldName, String poolBlockBoundFieldName, Class poolBlockTemplateClass, Class poolBlockBufferingThreadClass, String[] accessibleFieldNames) {
        this.sourceBlock = sourceBlock;
        this.sourceBlockBoundFieldName = sourceBlockBoundFieldName;
        this.poolBlockBoundFieldName = poolBlockBoundFieldName;
        this.poolBlock = new Block(poolBlockTemplateClass, poolBlockBufferingThreadClass);
        if (accessibleFieldNames != null) {
            for (String accessibleFieldName : accessibleFieldNames) {
                transformSupports.add(new PoolTransformSupport(sourceBlockBoundFieldName, accessibleFieldName));
            }
        }
        this.sourceBlock.addBlockListener(this);
        this.poolBlock.addBlockListener(this);
    }

    @Override
    public void blockSizeIncreased(Block source, Object[] increasedObjects) {
        // Rows added to the source block are not pooled; only pool rows are indexed.
        if (source != poolBlock) {
            return;
        }
        for (Object poolRow : increasedObjects) {
            if (poolRow == null) {
                continue;
            }
            try {
                // Keys go through toKey, the same as in transform, so a pool value and a source
                // value of different number types still meet.
                Object key = toKey(PropertyUtils.getProperty(poolRow, poolBlockBoundFieldName));
                // Rows with a null bound value are skipped, and a later row with an equal key
                // replaces the earlier one.
                if (key != null) {
                    pooledRows.put(key, poolRow);
                }
            } catch (Exception ex) {
                LOG.error("error pooling row", ex);
            }
        }
    }

    @Override
    public void blockDataExhausted(Block source) {
        // The two exhaustion events chain: the source finishing starts the pool load, and the pool
        // finishing notifies the listeners.
        if (source == sourceBlock) {
            loadPool();
        } else if (source == poolBlock) {
            firePoolPrepared();
        }
    }

    @Override
    public void blockModified(Block source, int index, int modifiedType, Object modifiedObject) {
        // A revert with an object marks a merge of committed edits: the pool is looked up again.
        if (source == sourceBlock && modifiedType == Block.MODIFIED_TYPE_REVERT && modifiedObject != null) {
            loadPool();
        }
    }

    @Override
    public void blockCleared(Block source) {
        // Clearing the pool block also fires blockCleared with the pool block as source, which
        // falls through here without effect.
        if (source == sourceBlock) {
            poolBlock.clear();
            pooledRows.clear();
        }
    }

    List<TransformSupport> getTransformSupports() {
        // A copy, so callers cannot change the pool's own list.
        return new ArrayList<TransformSupport>(transformSupports);
    }

    void addTransformSupportPoolListener(TransformSupportPoolListener listener) {
        listeners.add(listener);
    }

    /**
     * Listeners are removed before the pool block is cleaned up, so events it fires while cleaning
     * up no longer reach this pool.
     */
    void cleanup() {
        sourceBlock.removeBlockListener(this);
        poolBlock.removeBlockListener(this);
        poolBlock.cleanup();
        pooledRows.clear();
        listeners.clear();
        transformSupports.clear();
    }

    /**
     * Example: source bound values A, null, B, A give the set {A, B} (nulls dropped, duplicates
     * merged, first-seen order kept) and a pool criteria of the bound field IN (A, B).
     */
    private void loadPool() {
        poolBlock.clear();
        pooledRows.clear();

        // the bound values of all source rows
        TreeSet<Integer> indexSet = new TreeSet<Integer>();
        int sourceBlockSize = sourceBlock.getBlockSize();
        for (int i = 0; i < sourceBlockSize; i++) {
            indexSet.add(i);
        }
        Set<Object> boundValues = new LinkedHashSet<Object>();
        for (Object boundValue : sourceBlock.readObjectsNow(indexSet, sourceBlockBoundFieldName)) {
            if (boundValue != null) {
                boundValues.add(boundValue);
            }
        }
        indexSet.clear();
        // With no bound values the pool block is left empty and not loaded, yet listeners are
        // still told, so they refresh just as after a load.
        if (boundValues.isEmpty()) {
            firePoolPrepared();
            return;
        }

        // The criteria value type is taken from the pool template's property, falling back to
        // Object when the template has no property of that name.
        CriteriaItem criteriaItem = new CriteriaItem(poolBlockBoundFieldName, getPoolBlockBoundFieldType());
        criteriaItem.setKeyWord(KEY_WORD_IN);
        criteriaItem.addValues(boundValues);
        boundValues.clear();
        // Criteria from the previous load are dropped so only the current bound values apply.
        poolBlock.getCriteria().clearCriteriaItems();
        poolBlock.getCriteria().addCriteriaItem(criteriaItem);

        // the pool block works for the same application as the source block
        for (ValueContext valueContext : poolBlock.getValueContexts()) {
            poolBlock.removeValueContext(valueContext);
        }
        for (ValueContext valueContext : sourceBlock.getValueContexts()) {
            poolBlock.addValueContext(valueContext);
        }
        // Rows from this load come back through blockSizeIncreased into pooledRows, and the pool
        // block's blockDataExhausted then fires poolPrepared.
        poolBlock.loadData();
    }

    private Class getPoolBlockBoundFieldType() {
        for (PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(poolBlock.getTemplateClass())) {
            if (propertyDescriptor.getName().equals(poolBlockBoundFieldName)) {
                return propertyDescriptor.getPropertyType();
            }
        }
        return Object.class;
    }

    private void firePoolPrepared() {
        // Listeners are called on a copy, so one that adds or removes listeners does not disturb
        // the loop.
        for (TransformSupportPoolListener listener : new ArrayList<TransformSupportPoolListener>(listeners)) {
            listener.poolPrepared();
        }
    }

    /**
     * Numbers are matched by value (1 and 1.0 are the same key).
     */
    private static Object toKey(Object value) {
        // Example: BigDecimal 1.0 and Integer 1 both become the string "1", so they are the same
        // key; a String "1" bound value lands on that key as well.
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).stripTrailingZeros().toPlainString();
        } else if (value instanceof Number) {
            return new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
        }
        return value;
    }

    /**
     * Shows one field of the pool row matching the source row's bound value.
     */
    private final class PoolTransformSupport extends TransformSupport {

        PoolTransformSupport(String boundFieldName, String transformedFieldName) {
            super(boundFieldName, transformedFieldName);
        }

        @Override
        public void initialize(ValueContext[] valueContexts) {
        }

        @Override
        public Object transform(Object value, Object bean, ValueContext[] valueContexts) {
            Object key = toKey(value);
            // A null value, or no pooled row under its key, shows as null.
            Object poolRow = key == null ? null : pooledRows.get(key);
            if (poolRow == null) {
                return null;
            }
            try {
                // Failing property reads are logged and shown as null instead of being thrown.
                return PropertyUtils.getProperty(poolRow, getTransformedFieldName());
            } catch (Exception ex) {
                LOG.error("error transforming", ex);
                return null;
            }
        }

        @Override
        public Object reverseTransform(Object transformedValue, Object bean, ValueContext[] valueContexts) {
            return null;
        }

        @Override
        public Map<String, String> peekMapping(ValueContext[] valueContexts) {
            return new HashMap<String, String>();
        }

        @Override
        public void cleanup() {
        }
    }

    private static final Log LOG = LogFactory.getLog(TransformSupportPool.class);
    private static final String KEY_WORD_IN = " IN ";
    private final Block sourceBlock;
    private final String sourceBlockBoundFieldName;
    private final String poolBlockBoundFieldName;
    private final Block poolBlock;
    private final List<TransformSupport> transformSupports = new ArrayList<TransformSupport>();
    private final List<TransformSupportPoolListener> listeners = new ArrayList<TransformSupportPoolListener>();
    /**
     * Keyed by toKey of the pool row's bound value; filled only by blockSizeIncreased and emptied
     * on each reload, on clearing the source and on cleanup.
     */
    private final Map<Object, Object> pooledRows = new HashMap<Object, Object>();
}
