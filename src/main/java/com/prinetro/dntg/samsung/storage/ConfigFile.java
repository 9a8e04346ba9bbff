/*
 * Holds an optional file location and an empty Properties set; nothing here reads, writes or
 * checks either.
 */
package com.prinetro.dntg.samsung.storage;

import java.io.File;
import java.util.Properties;

public class ConfigFile {
    private File file = null;
    
    private Properties properties = new Properties();
    
    public ConfigFile() {
        
    }
    
    public ConfigFile(String filepath) {
        this.file = new File(filepath);
    }
    
}
