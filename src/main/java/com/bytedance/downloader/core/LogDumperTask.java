/*
 * Runs forever on the thread started by FileLogger.init, waking every 10 seconds to join queued
 * log lines into one string and hand it to FileLogger.writeToFile.
 */
package com.bytedance.downloader.core;

// 将内存字符串Dump到文件的任务类
final class LogDumperTask implements Runnable {
    private String dirPath;

    LogDumperTask(String path) {
        dirPath = path;
    }
    @Override
    public final void run() {
        long curWriteCount = 0;
        // 清理过期的log文件
        FileLogger.deleteExpiredLogs();
        // Reused on every pass; setLength(0) empties it while keeping its capacity.
        StringBuilder sb = new StringBuilder(1000 * 1000);
        while (true) {
            try{
                Thread.sleep(10 * 1000); //每10s写一次
            }catch (InterruptedException e) {
                // An interrupt is reported and the loop carries on, so the thread never exits.
                ExceptionReporter.report(e);
            }
            
            FileLogger.writeCount = 0;
            curWriteCount = 0;
            
            // The byte cap is checked before each append, so one line can carry a batch past 5 MB;
            // lines left over wait for the next pass.
            while(!FileLogger.logQueue.isEmpty() 
                    && (FileLogger.writeCount++) < 10000
                    && curWriteCount < 5 * 1024 * 1024 ) { //限制单次写入的总字节数
            	String s = (String) FileLogger.logQueue.poll() + "\n";
            	curWriteCount += s.getBytes().length;
                sb.append(s);
                FileLogger.writeCount++;
            }
            
            
            String logString = sb.toString();
            if ((logString != null)&&(logString.length() != 0)) {
            	FileLogger.writeToFile(dirPath, logString);
            }
            
            sb.setLength(0); //清空原有的字符串
        }
    }
}
