/*
 * Subclasses FileProvider, passing ComposeContent.diagnostic_file_path to the superclass
 * constructor from the no-argument constructor.
 */
package com.selbevia.origo.provider;

import androidx.core.content.FileProvider;

import wallet.ComposeContent;

public class OrigoFileProvider extends FileProvider {

    public OrigoFileProvider() {
        super(ComposeContent.diagnostic_file_path);
    }
}
