package com.bririren.framework;

import java.math.BigDecimal;
import java.util.List;

/**
 * Maps the rows of an input block onto a quantity matrix of row and column sections for one
 * stock item, and back.
 */
public interface MatrixAdapter {

    /**
     * @return 0 to show section keys, 1 to show section names, other values to show both
     */
    int getSectionDisplayMode();

    boolean isMatrixApplicable(Object beanCopy);

    List<MatrixSection> setupRowSections(Object beanCopy);

    List<MatrixSection> setupColumnSections(Object beanCopy);

    BigDecimal toMatrixValue(Object inputBlockRow);

    /**
     * The row and column keys place an input row in a cell; they should match the keys of the
     * sections, since sections are equal by key alone.
     */
    String toRowSectionKey(Object inputBlockRow);

    String toColumnSectionKey(Object inputBlockRow);

    void updateBean(Object beanCopy, String rowSectionKey, String columnSectionKey, BigDecimal matrixValue);

    void reloadInfoBlockBasedOnMatrix(Block infoBlock, MatrixSection rowSection, MatrixSection columnSection);
}
