package com.bririren.framework;

/**
 * Two fields shown together in one value cell of the form view, registered through
 * Block.registerFormPair; its property descriptor is the primary one.
 */
class PairItem extends FormItem {

    private final FormItem primaryFormItem;
    private final FormItem secondaryFormItem;

    PairItem(final FormItem primaryFormItem, final FormItem secondaryFormItem) {
        // The title and the values bean come from the primary item. The secondary item only
        // supplies the second field.
        super(primaryFormItem.getPropertyDescriptor(), primaryFormItem.getDisplayName(),
                primaryFormItem.getValuesBean());
        this.primaryFormItem = primaryFormItem;
        this.secondaryFormItem = secondaryFormItem;
    }

    public FormItem getPrimaryFormItem() {
        return primaryFormItem;
    }

    public FormItem getSecondaryFormItem() {
        return secondaryFormItem;
    }
}
