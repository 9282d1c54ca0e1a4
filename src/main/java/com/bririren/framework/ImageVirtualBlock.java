package com.bririren.framework;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Makes info blocks that hold no data of their own: loading one gives a single bean filled from
 * the equality criteria it was loaded with, that is from the selected row, and an image view
 * shows the image of that bean.
 */
public final class ImageVirtualBlock {

    private static final Log LOG = LogFactory.getLog(ImageVirtualBlock.class);

    private ImageVirtualBlock() {
    }

    /**
     * @param templateClass bean class of the single row
     * @return a block whose loading builds one bean from its criteria
     */
    public static Block createImageVirtualBlock(final Class templateClass) {
        return new Block(templateClass, ImageVirtualBufferingThread.class);
    }

    public static boolean isImageVirtualBlock(final Block block) {
        // Image virtual blocks are recognised only by their buffering thread class.
        return block != null && block.getBufferingThreadClass() == ImageVirtualBufferingThread.class;
    }

    /**
     * Builds the single bean of an image virtual block from the "=" criteria items whose field
     * the bean has.
     */
    public static final class ImageVirtualBufferingThread extends BufferingThread {

        public ImageVirtualBufferingThread(final Block block) {
            super(block);
        }

        @Override
        public void doHeavyJob() {
            try {
                final CriteriaItem[] criteriaItems = getCriteriaItems();
                // With no criteria, no bean is built and no buffer is loaded, so the block is left
                // as it was.
                if (criteriaItems.length == 0) {
                    return;
                }
                // The template class needs an accessible no-argument constructor.
                final Object bean = getTemplateClass().newInstance();
                // This is keyed by field name, so a field given twice by "=" items takes the last
                // value.
                final Map<String, Object> values = new HashMap<String, Object>();
                for (final CriteriaItem criteriaItem : criteriaItems) {
                    // Composed items and any keyword other than "=" add no value.
                    if (criteriaItem.isComposed() || !"=".equals(criteriaItem.getKeyWord())) {
                        continue;
                    }
                    values.put(criteriaItem.getFieldName(), criteriaItem.getValue());
                }
                for (final String fieldName : values.keySet()) {
                    // Fields the bean lacks or cannot write are skipped, and a value that cannot
                    // be set is logged at debug, so that property keeps the bean's default.
                    if (PropertyUtils.isWriteable(bean, fieldName)) {
                        try {
                            PropertyUtils.setProperty(bean, fieldName, values.get(fieldName));
                        } catch (Exception ex) {
                            LOG.debug("skipping field: " + fieldName);
                        }
                    }
                }
                values.clear();
                // The loaded buffer always holds exactly one bean.
                fireBufferLoaded(new Object[]{bean});
            } catch (Throwable throwable) {
                LOG.error("error building image bean", throwable);
            }
        }

        @Override
        public void cleanup() {
        }
    }
}
