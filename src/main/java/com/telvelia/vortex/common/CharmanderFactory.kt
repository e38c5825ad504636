package com.telvelia.vortex.common

open class CharmanderFactory {
    companion object {
        /**
         * The companion functions always delegate to this single instance; other instances are
         * never consulted by them.
         */
        val shared: CharmanderFactory = CharmanderFactory()
        /**
         * Create a async task to execute task.
         */
        fun createAsyncTask(): AsyncTaskProvider {
            return shared.imp.createAsyncTask()
        }

        /**
         * Create a task to execute task in UI thread.
         */
        fun createTaskAndExecuteOnMainThread(task: () -> Unit) {
            this.shared.imp.createTaskAndExecuteOnMainThread(task)
        }
    }

    /**
     * Calling changeFactoryImplement on shared swaps the implementation for all later companion
     * calls.
     */
    private var imp: CharmanderFactoryProvider = CharmanderFactoryImp()

    /**
     * To change factory implement for create something.( e.g. AsyncTask )
     */
    fun changeFactoryImplement(imp: CharmanderFactoryProvider) {
        this.imp = imp
    }
}
