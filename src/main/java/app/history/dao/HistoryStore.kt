package app.history.dao

/**
 * Callers here cast this to HistoryStoreImpl for every query.
 */
interface HistoryStore
