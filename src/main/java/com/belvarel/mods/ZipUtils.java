/*
 * Packs a file, or a folder's contents, into a zip, and unpacks a zip into a folder, reporting I/O
 * failures as a false result. zip walks folders recursively through addFileToZip, which builds
 * entry names from parent paths joined with forward slashes. unzip places every entry through
 * resolveEntry, which rejects names whose canonical path falls outside the target folder. Errors
 * are printed as stack traces.
 */
package com.belvarel.mods;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtils {  
      
    /** 
     * 压缩文件和文件夹 
     * @param srcFileString 要压缩的文件或文件夹 
     * @param zipFileString 生成的zip文件 
     * @return 是否压缩成功 
     */  
    public static boolean zip(String srcFileString, String zipFileString) {  
    	// Stays true unless listing the source, opening, writing or closing the zip stream, or
    	// adding any file in addFileToZip throws.
    	boolean success=true;
        //创建ZIP    
        ZipOutputStream outZip =null;  
        try {    
	        File zipFile = new File(zipFileString);  
	        //创建文件  
	        File file = new File(srcFileString);  
	        //压缩  
	        outZip = new ZipOutputStream(new FileOutputStream(zipFile));  
	        // A single file becomes one root entry. A folder's children go in without the folder's
	        // own name, so zipping dir holding a.txt gives the entry "a.txt". An empty folder
	        // yields an archive with no entries.
	        if (file.isFile()) {  
	            addFileToZip(outZip, file, "");  
	        } else {  
	            File[] files=file.listFiles();  
	            // A missing source also ends here, after the output zip file has already been
	            // created.
	            if (files == null) throw new IOException("Cannot list " + file);
	            for (int i=0;i<files.length; i++) {  
	                addFileToZip(outZip, files[i], "");  
	            }  
	        }  
		} catch (IOException e) {
			e.printStackTrace();
			success=false;
		}finally {
			// Closing finishes the archive, so a close failure also makes the result false.
			if (outZip!=null) {
				try {
					outZip.close();
				} catch (IOException e) {
					e.printStackTrace();
					success=false;
				}
			}
		}
		return success;
    }  

    /** 
     * 解压zip文件 
     * @param srcFileString 要解压的zip文件 
     * @param destDir 解压到的目标目录 
     * @return 最后一个条目是否解压成功 
     */  
    public static boolean unzip(String srcFileString, String destDir) {  
    	// Starts false, so an archive with no entries returns false.
    	boolean success=false;
        int len = 0;  
        ZipEntry entry = null;  
        String str = "";  
        File tmp = null;  
        ZipFile zipFile = null;  
        //创建文件  
        try {  
	        File file = new File(destDir);  
	        zipFile = new ZipFile(srcFileString);
	    	Enumeration<? extends ZipEntry> emu = zipFile.entries();
	    	//创建根目录  
	    	file.mkdirs();  
	    	while (emu.hasMoreElements()) {  
	    		entry = emu.nextElement();  
	    		// Reset to true for each entry, so the result reflects only the last entry. An
	    		// earlier failed entry followed by a good one still returns true, unless closing
	    		// fails.
	    		success=true;
	    		str = entry.getName(); 
	    			try {
						if (!entry.isDirectory()) {  
						    // Parent folders are made for names using either backslash or slash.
						    // For "x/y/z.txt" this creates destDir/x/y before writing z.txt.
						    int index=str.lastIndexOf("\\");  
						    if (index!=-1) {  
						        tmp = resolveEntry(destDir, str.substring(0,index));  
						        tmp.mkdirs();  
						    }  
						    index=str.lastIndexOf("/");  
						    if (index!=-1) {  
						        tmp = resolveEntry(destDir, str.substring(0,index));  
						        tmp.mkdirs();  
						    }  
						    //解压  
						    File f1 = resolveEntry(destDir, entry.getName());
						    // try-with-resources closes both streams even if a read or write
						    // throws; an existing file is overwritten.
						    try (InputStream in = zipFile.getInputStream(entry);  
						         FileOutputStream out = new FileOutputStream(f1)) {
						        byte[] temp = new byte[1024];  
						        while ((len = in.read(temp)) != -1) {              
						            out.write(temp, 0, len);  
						        }  
						        //用flush()方法则能把数据即时写出，而不用等到out.close()执行时才写出。  
						        out.flush();  
						    }
						}  
						else {  
						    str = entry.getName();  
						    // Directory entry names end in "/", which is dropped here, e.g.
						    // "docs/" becomes "docs".
						    str = str.substring(0, str.length() - 1);  
						    tmp = resolveEntry(destDir, str);  
						    tmp.mkdirs();  
						}  
					} catch (IOException e) {
						// A failed entry, including one rejected by resolveEntry, is logged and
						// skipped, and the loop moves on to the next entry.
						success=false;
						e.printStackTrace();
					}catch(Throwable th) {
						// Anything other than IOException leaves unzip, after the finally block
						// closes the archive.
						throw th;
					}
					
	    	}
        }catch(IOException ioe) {
        	// Reached when the archive can't be opened, e.g. a missing or non-zip file.
        	success=false;
        	ioe.printStackTrace();
        }finally{
            if(zipFile!=null){
                try {
					zipFile.close();
				} catch (IOException e) {
					// A close failure turns the result false without being logged.
					success=false;
				}
            }
        }
        return success;
    }  

    /**
     * Joins name onto baseDir and compares canonical paths, which resolve "..". Under base /out,
     * the name "../x" resolves to /x, fails the prefix test and throws.
     */
    private static File resolveEntry(String baseDir, String name) throws IOException {
        String basePath = new File(baseDir + File.separator).getCanonicalPath();
        File target = new File(baseDir + File.separator + name);
        String targetPath = target.getCanonicalPath();
        // The trailing separator stops a sibling such as /outx (from name "../outx") passing as
        // inside /out.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        // The base itself is accepted, so a name resolving to destDir returns it.
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + name);
        }
        return target;
    }
    
    /** 
     * 添加文件到压缩文件 
     * @param outZip 目标压缩流 
     * @param sourceFile 要添加的文件或文件夹 
     * @param basePath 在压缩包中的父路径 
     */  
    private static void addFileToZip(ZipOutputStream outZip, File sourceFile, String basePath) throws IOException {  
        FileInputStream in =null;  
        try  {  
            if (sourceFile.isDirectory()) {
            	File[] files = sourceFile.listFiles();  
            	if (files == null) throw new IOException("Cannot list " + sourceFile);
                // An empty folder gets its own entry ending in "/", which unzip recreates as a
                // folder; a non-empty folder is implied by its children's names.
                if (files.length>0) {
                	for (int i=0; i<files.length; i++) {  
                        // Children are named under this folder's path, so top/sub/a.txt zipped
                        // from top's parent gives "top/sub/a.txt".
                        addFileToZip(outZip, files[i], basePath+sourceFile.getName()+"/");  
                    }  
                }else {
                	ZipEntry entry=new ZipEntry(basePath+sourceFile.getName()+"/");  
                    //存储信息到压缩文件  
                    outZip.putNextEntry(entry);  
                    outZip.closeEntry();  
                }
            }else {  
                int len =0;  
                //创建缓冲区  
                byte[] buffer = new byte[4096];
                in = new FileInputStream(sourceFile);  
                //创建ZIP实体，并添加进压缩包  
                ZipEntry entry=new ZipEntry(basePath+sourceFile.getName());  
                outZip.putNextEntry(entry);  
                while ((len = in.read(buffer))!=-1) {  
                    outZip.write(buffer, 0, len);  
                }  
                outZip.closeEntry();  
            }              
        } catch (IOException e) {
			// Logged, then passed on so that zip reports the failure.
			e.printStackTrace();        
			throw e;
        }finally{             
            // Only the input file is closed here; the zip stream stays open for the caller.
            if (in!=null) {  
                try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}  
            }  
        }
    }  
}
