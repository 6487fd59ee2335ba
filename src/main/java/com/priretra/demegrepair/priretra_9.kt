/*
 * Runs priretra_4's code unchanged; HomeTest reaches it through button btn9.
 */
package com.priretra.demegrepair

class priretra_9 : priretra_4()
