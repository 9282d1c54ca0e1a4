/*
 * Runs the importer's validators over the rows that conversion wrote to a temp file and hands the
 * kept results to its block in batches through fireBufferLoaded. The file, the row count, the
 * validators and the filtering level all come from contexts named after the importer. The error
 * flag is one static field for every instance, so it reflects whichever run last reset it.
 */
package com.bririren.framework;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fills an importer's validation block: every converted row (read in order from the conversion
 * block's temp file) is checked by the conversion block's validators, higher priority first, and
 * each result at or above the importer's filtering level becomes a row (numbered from 1). A
 * failing validator that suspends the others ends the checks of that row. Whether the last run
 * found any level 2 result, shown or not, or could not finish, is kept for isErrorFound.
 */
final class ValidationBufferingThread extends BufferingThread {

    public ValidationBufferingThread(Block block) {
        super(block);
    }

    /**
     * True when the last validation run found a level 2 result or could not finish.
     */
    static boolean isErrorFound() {
        return errorFound;
    }

    @Override
    public void doHeavyJob() {
        // Reset before anything else, so a run that returns early because there is no file or no
        // rows leaves it false.
        errorFound = false;
        ValueContext[] valueContexts = getValueContexts();
        File conversionFile = (File) ValueContextUtility.findValueIn(valueContexts, Importer.VALUE_ID_CONVERSION_FILE, Importer.CONTEXT_NAME_IMPORTER, false);
        Object conversionBlockSize = ValueContextUtility.findValueIn(valueContexts, Importer.VALUE_ID_CONVERSION_BLOCK_SIZE, Importer.CONTEXT_NAME_IMPORTER, false);
        Validator[] validators = (Validator[]) ValueContextUtility.findValueIn(valueContexts, Importer.VALUE_ID_VALIDATORS, Importer.CONTEXT_NAME_IMPORTER, false);
        Object filteringResultLevelValue = ValueContextUtility.findValueIn(valueContexts, Importer.VALUE_ID_FILTERING_RESULT_LEVEL, Importer.CONTEXT_NAME_IMPORTER, false);
        // Without a level setting the filter is Integer.MIN_VALUE, which keeps every result.
        int filteringResultLevel = filteringResultLevelValue instanceof Integer ? (Integer) filteringResultLevelValue : Integer.MIN_VALUE;
        int size = conversionBlockSize instanceof Integer ? (Integer) conversionBlockSize : 0;
        if (conversionFile == null || !conversionFile.exists() || conversionFile.length() == 0 || size == 0) {
            return;
        }
        List<Validator> sortedValidators = new ArrayList<Validator>(validators == null ? new ArrayList<Validator>() : Arrays.asList(validators));
        // Sorted by descending priority; List.sort is stable, so equal priorities keep their order
        // in the array.
        sortedValidators.sort((validator1, validator2) -> validator2.getPriority() - validator1.getPriority());
        for (Validator validator : sortedValidators) {
            validator.initialize(valueContexts);
        }
        ObjectInputStream objectInputStream = null;
        List<Object> batch = new ArrayList<Object>();
        try {
            objectInputStream = new ObjectInputStream(new FileInputStream(conversionFile));
            // The loop ends after size rows, when exit is scheduled, or when the file ends early.
            for (int row = 1; row <= size && !isExitScheduled(); row++) {
                Object bean;
                try {
                    bean = objectInputStream.readObject();
                } catch (EOFException ex) {
                    break;
                }
                for (Validator validator : sortedValidators) {
                    Validation validation = validator.validate(bean, valueContexts);
                    if (validation == null) {
                        continue;
                    }
                    // Level 2 is recorded before filtering, so an error hidden by a higher filter
                    // level still counts.
                    if (validation.getResultLevel() == 2) {
                        errorFound = true;
                    }
                    if (validation.getResultLevel() >= filteringResultLevel) {
                        validation.setRow(row);
                        validation.setValidatorDescription(validator.getDescription());
                        batch.add(validation);
                    }
                    // Only checked after a non-null result, so a validator that passed never stops
                    // the others.
                    if (validator.suspendOthersWhenFail()) {
                        break;
                    }
                }
                // Checked once per row, and one row may add several results: with 99 in the batch,
                // a row adding 3 fires 102.
                if (batch.size() >= BATCH_SIZE) {
                    fireBufferLoaded(batch.toArray());
                    batch.clear();
                }
            }
            if (!batch.isEmpty()) {
                fireBufferLoaded(batch.toArray());
                batch.clear();
            }
        } catch (Exception ex) {
            // Results still in the batch when an exception is thrown are not delivered; the run is
            // marked as failed.
            errorFound = true;
            LOG.error("error validating", ex);
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (Exception ex) {
                    LOG.error("error closing", ex);
                }
            }
            // Validators are cleaned up after the stream is closed, whether the run finished,
            // stopped early or failed.
            for (Validator validator : sortedValidators) {
                validator.cleanup();
            }
        }
    }

    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(ValidationBufferingThread.class);
    private static final int BATCH_SIZE = 100;
    private static volatile boolean errorFound = false;
}
